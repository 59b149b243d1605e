package com.installshield.wizard.service;

/**
 * Stand-in for the installer framework's service exception (the host cannot be had here): thrown
 * when a service is missing or fails.
 */
public class ServiceException extends Exception {

	public ServiceException(String message) {
		super(message);
	}
}
