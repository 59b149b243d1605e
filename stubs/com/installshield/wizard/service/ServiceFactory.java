package com.installshield.wizard.service;

/**
 * Stand-in for the installer framework's service factory (the host cannot be had here).
 */
public class ServiceFactory {

	/**
	 * Returns the class name of the implementation behind a service.
	 */
	public static String getCurrentImplementorType(Object service) {
		return service.getClass().getName();
	}
}
