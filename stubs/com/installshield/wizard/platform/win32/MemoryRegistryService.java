package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

import java.util.Hashtable;

/**
 * Stand-in for the Windows registry (no Windows machine here): it keeps the values per hive, key
 * and name in memory, for as long as the program runs.
 */
public class MemoryRegistryService implements Win32RegistryService {

	/** "hive\key" to a Hashtable of value name to Integer */
	private Hashtable keys = new Hashtable();

	private Hashtable values(int hive, String key, boolean create) {
		Hashtable values = (Hashtable)keys.get(hive + "\\" + key);
		if (values == null && create) {
			values = new Hashtable();
			keys.put(hive + "\\" + key, values);
		}
		return values;
	}

	public boolean valueExists(int hive, String key, String name) {
		Hashtable values = values(hive, key, false);
		return values != null && values.containsKey(name);
	}

	public int get32BitValue(int hive, String key, String name) throws ServiceException {
		if (!valueExists(hive, key, name))
			throw new ServiceException("No registry value " + name + " under " + key);
		return ((Integer)values(hive, key, false).get(name)).intValue();
	}

	public void set32BitValue(int hive, String key, String name, int value) {
		values(hive, key, true).put(name, new Integer(value));
	}

	public void deleteValue(int hive, String key, String name, boolean removeEmptyKey) throws ServiceException {
		if (!valueExists(hive, key, name))
			throw new ServiceException("No registry value " + name + " under " + key);
		Hashtable values = values(hive, key, false);
		values.remove(name);
		if (removeEmptyKey && values.isEmpty())
			keys.remove(hive + "\\" + key);
	}
}
