/*
 * Tests the tools' Version class by checking that main prints the project name and build level,
 * that its build and major version agree with the runtime's, and that it reports the runtime as
 * absent when those classes cannot be loaded. The last test loads a second, isolated copy of
 * Version, so that copy is reached only through reflection.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.Assert.*;

import com.ibm.rmi.util.PartnerVersionUtil;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

public class VersionTest {
    @Test
    public void printsVersion() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures everything main prints. The finally block restores the real stream, so a
        // throwing main cannot leave System.out redirected for later tests.
        System.setOut(new PrintStream(printed, true));
        try {
            Version.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String full = Version.PROJECT_NAME + " build " + Version.BUILD;
        assertEquals(full + System.lineSeparator(), printed.toString());
        assertEquals(full, Version.asString());
        assertEquals(Version.BUILD, Version.getBuildLevel());
    }

    @Test
    public void reportsRuntime() {
        assertTrue(Version.runtimeIsLoadable());
        assertEquals(com.ibm.rmi.util.Version.getBuildLevel(), Version.getRuntimeBuildLevel());
    }

    @Test
    public void matchesRuntimeMajor() {
        assertEquals(PartnerVersionUtil.ORB_MAJOR, Version.getVersionMajor());
        assertEquals(com.ibm.rmi.util.Version.getVersionMajor(), Version.getRuntimeVersionMajor());
        assertTrue(Version.runtimeAndToolsAreCompatible());
    }

    @Test
    public void absentRuntime() throws Exception {
        URL classes = Version.class.getProtectionDomain().getCodeSource().getLocation();
        // With a null parent, only bootstrap classes and the tools' own location are visible.
        // findClass also refuses every com.ibm.rmi class, even one found there.
        ClassLoader noRuntime = new URLClassLoader(new URL[] {classes}, null) {
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("com.ibm.rmi.")) throw new ClassNotFoundException(name);
                return super.findClass(name);
            }
        };
        Class<?> v = noRuntime.loadClass(Version.class.getName());
        // invoke(null) calls the static methods and returns boxed results, so they are compared
        // with false, null and (short) 0.
        assertEquals(false, v.getMethod("runtimeIsLoadable").invoke(null));
        assertNull(v.getMethod("getRuntimeBuildLevel").invoke(null));
        assertEquals((short) 0, v.getMethod("getRuntimeVersionMajor").invoke(null));
        assertEquals(false, v.getMethod("runtimeAndToolsAreCompatible").invoke(null));
    }
}
