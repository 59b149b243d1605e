package com.installshield.wizard.service;

import java.util.Hashtable;

/**
 * Stand-in for the installer framework's service registry (the host cannot be had here). The host
 * registers each service under its name, and the beans look them up by that name.
 */
public class WizardServices {

	private Hashtable services = new Hashtable();

	/**
	 * Registers a service under a name, as the host does before it runs the beans.
	 */
	public void putService(String name, Object service) {
		services.put(name, service);
	}

	/**
	 * Returns the service registered under the name.
	 *
	 * @exception ServiceException if the host registered no service under that name
	 */
	public Object getService(String name) throws ServiceException {
		Object service = services.get(name);
		if (service == null)
			throw new ServiceException("No service is registered under the name " + name);
		return service;
	}
}
