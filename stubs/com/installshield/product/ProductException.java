package com.installshield.product;

/**
 * Stand-in for the installer framework's product exception (the host cannot be had here): a
 * product bean's install, replace or uninstall failed.
 */
public class ProductException extends Exception {

	public ProductException(String message) {
		super(message);
	}
}
