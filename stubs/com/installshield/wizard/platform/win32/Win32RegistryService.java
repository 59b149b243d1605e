package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

/**
 * Stand-in for the installer framework's Windows registry service (the host and its Windows
 * target cannot be had here): 32-bit values by hive, key and value name.
 */
public interface Win32RegistryService {

	public boolean valueExists(int hive, String key, String name) throws ServiceException;

	public int get32BitValue(int hive, String key, String name) throws ServiceException;

	public void set32BitValue(int hive, String key, String name, int value) throws ServiceException;

	/**
	 * Deletes a value; when removeEmptyKey is set, a key left without values goes too.
	 */
	public void deleteValue(int hive, String key, String name, boolean removeEmptyKey) throws ServiceException;
}
