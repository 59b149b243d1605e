package com.installshield.util;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the installer framework's file utilities (the host cannot be had here).
 */
public class FileUtils {

	/**
	 * Creates a new, empty temporary file and returns its path. The file goes when the program
	 * ends, as the stand-in uninstaller that may hold it lives only as long.
	 */
	public static String createTempFile() throws IOException {
		File file = File.createTempFile("installer", ".tmp");
		file.deleteOnExit();
		return file.getPath();
	}
}
