package com.installshield.wizard;

import java.util.EventObject;

/**
 * Stand-in for the installer framework's bean event (the host cannot be had here). Its source is
 * the wizard bean the event is for, such as the panel whose face is initialized or entered.
 */
public class WizardBeanEvent extends EventObject {

	public WizardBeanEvent(Object source) {
		super(source);
	}
}
