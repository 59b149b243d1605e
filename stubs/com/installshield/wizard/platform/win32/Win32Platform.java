package com.installshield.wizard.platform.win32;

/**
 * Stand-in for the installer framework's Windows platform support (the host cannot be had here).
 */
public class Win32Platform {

	/**
	 * The stand-in plays a Windows target, so the Windows beans do their work.
	 */
	public static boolean targetIsWindowsMachine() {
		return true;
	}
}
