// Stand-in for the ORB runtime's PartnerVersionUtil, which cannot be had here: only what the tools read.
package com.ibm.rmi.util;

public class PartnerVersionUtil {
    public static final short ORB_MAJOR = 1;
}
