package com.ibm.tools.rmic.iiop;

import com.ibm.rmi.util.PartnerVersionUtil;

/**
 * rmic-iiop version info.
 **/
public class Version {
    public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";
    /**
     * BUILD must be initialized before FULL, since static fields are set in textual order and FULL
     * would otherwise read null.
     */
    public static final String BUILD = getBuildId();
    public static final String FULL = PROJECT_NAME + " build "+ BUILD;
    private static String runtimeBuildLevel;
    private static short runtimeVersionMajor = 0;
    private static short inlineVersionMajor = PartnerVersionUtil.ORB_MAJOR;
    // The runtime Version class may not be present
    static {
        try {
            // Probing by name first means an absent runtime lands in the catch below and leaves
            // the build level null, which runtimeIsLoadable reports as not loadable.
            Class.forName("com.ibm.rmi.util.Version");
            try {
                runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
            } catch (java.lang.NoSuchMethodError e) {
                // An older runtime without this method still counts as loadable, because the level
                // is not null.
                runtimeBuildLevel = "unknown";
            }
            try {
                // If this method is missing, the major version stays 0, so compatibility holds
                // only when the inline major is also 0.
                runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
            } catch (java.lang.NoSuchMethodError e) {
                // Use default value set above
            }
        }
        catch (ClassNotFoundException e){
            // Version class not available
            runtimeBuildLevel = null;
        }
    }

    /**
     * Obtain BUILD string.
     */
    static private String getBuildId() {
        return "orb626-20140620.00";
    }

    /**
     * String version of version level.
     */
    public static String asString() {
        return FULL;
    }

    /**
     * Build level
     */
    public static String getBuildLevel() {
        return BUILD;
    }

    /**
     * Runtime Build level
     */
    public static String getRuntimeBuildLevel() {
        return runtimeBuildLevel;
    }

    /**
     * Can we load the runtime?
     */
    public static boolean runtimeIsLoadable() {
        return runtimeBuildLevel != null;
    }

    /**
     * Runtime and Tools are compatible
     */
    public static boolean runtimeAndToolsAreCompatible() {
        // Do the major versions match?  If so they're compatible.
        return (runtimeVersionMajor == inlineVersionMajor);
    }

    /**
     * Major Version
     */
    public static short getVersionMajor() {
        return inlineVersionMajor;
    }

    /**
     * Runtime Major Version
     */
    public static short getRuntimeVersionMajor() {
        return runtimeVersionMajor;
    }

    /**
     * Prints the full version string.
     */
    public static void main(String args[]) {
        System.out.println( FULL );
    }
}
