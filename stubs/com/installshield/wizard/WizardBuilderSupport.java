package com.installshield.wizard;

import java.io.IOException;
import java.util.Vector;

/**
 * Stand-in for the installer framework's build support (the host cannot be had here). It records
 * what a bean declares at build time, so a caller can read what a build declared.
 */
public class WizardBuilderSupport {

	private Vector classes = new Vector();
	private Vector requiredServices = new Vector();

	/**
	 * Declares a class that the built product needs at run time.
	 */
	public void putClass(String className) throws IOException {
		classes.addElement(className);
	}

	/**
	 * Declares a service that the built product needs at run time.
	 */
	public void putRequiredService(String serviceName) throws IOException {
		requiredServices.addElement(serviceName);
	}

	public Vector getClasses() {
		return classes;
	}

	public Vector getRequiredServices() {
		return requiredServices;
	}

	public void logEvent(Object source, String type, Object message) {
		WizardBean.printEvent(source, type, message);
	}
}
