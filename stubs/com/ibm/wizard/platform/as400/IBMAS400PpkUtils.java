package com.ibm.wizard.platform.as400;

/**
 * Stand-in for the OS/400 platform utilities (no OS/400 system here). It plays a system that
 * installs remotely.
 */
public class IBMAS400PpkUtils {

	public static final int REMOTEINSTALL = 2;

	public static int getSystemCompatibility() {
		return REMOTEINSTALL;
	}
}
