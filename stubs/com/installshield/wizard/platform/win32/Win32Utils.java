package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.system.SystemUtilService;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the installer framework's Windows utilities (no Windows machine here). Windows can
 * only register an executable image, which begins with the bytes "MZ": the stand-in answers 0 for
 * such a file and 1 for any other, as registering it on Windows would fail.
 */
public class Win32Utils {

	/**
	 * Registers nothing: the service and defer are ignored here.
	 */
	public static int registerDLL(SystemUtilService service, String filePath, boolean defer) throws IOException {
		return isImage(filePath) ? 0 : 1;
	}

	public static int unregisterDLL(SystemUtilService service, String filePath, boolean defer) throws IOException {
		return isImage(filePath) ? 0 : 1;
	}

	private static boolean isImage(String filePath) throws IOException {
		FileInputStream in = new FileInputStream(filePath);
		try {
			return in.read() == 'M' && in.read() == 'Z';
		}
		finally {
			in.close();
		}
	}
}
