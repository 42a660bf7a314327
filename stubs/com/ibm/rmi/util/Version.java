// Stand-in for the ORB runtime's Version, which cannot be had here: only what the tools call.
package com.ibm.rmi.util;

public class Version {
    public static String getBuildLevel() {
        return "stub";
    }

    public static short getVersionMajor() {
        return PartnerVersionUtil.ORB_MAJOR;
    }
}
