package com.installshield.wizard;

import com.installshield.wizard.service.WizardServices;

/**
 * Stand-in for the installer framework's bean base class (the host cannot be had here): a bean
 * has an id, reaches the services the host hands it, and logs events.
 */
public class WizardBean {

	private String beanId = "";
	private WizardServices services = null;

	public String getBeanId() {
		return beanId;
	}

	public void setBeanId(String beanId) {
		this.beanId = beanId;
	}

	public WizardServices getServices() {
		return services;
	}

	/**
	 * Hands the bean the host's services.
	 */
	public void setServices(WizardServices services) {
		this.services = services;
	}

	/**
	 * Logs an event of this bean.
	 *
	 * @param source the object logging
	 * @param type "err", "wrn", "msg" or "dbg"
	 * @param message a message, or an exception
	 */
	public void logEvent(Object source, String type, Object message) {
		printEvent(source, type, message);
	}

	/**
	 * Prints one event as one line: its type, the short class name of its source and its message.
	 */
	public static void printEvent(Object source, String type, Object message) {
		String name = source.getClass().getName();
		System.out.println(type + " " + name.substring(name.lastIndexOf('.') + 1) + ": " + message);
	}
}
