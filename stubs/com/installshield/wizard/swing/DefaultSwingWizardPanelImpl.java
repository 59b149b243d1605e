package com.installshield.wizard.swing;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Stand-in for the installer framework's Swing panel face (the host cannot be had here). The host
 * puts it in its window, initializes it once and calls entering each time the panel is shown; the
 * event's source is the panel bean it shows. A component that gains focus is scrolled into view.
 */
public class DefaultSwingWizardPanelImpl extends JPanel implements FocusListener {

	private WizardPanel panel;

	public void initialize(WizardBeanEvent event) {
		panel = (WizardPanel)event.getSource();
	}

	public void entering(WizardBeanEvent event) {
	}

	/**
	 * Declares what the face needs at run time; the stand-in base needs nothing.
	 */
	public void build(WizardBuilderSupport support) {
	}

	public WizardPanel getPanel() {
		return panel;
	}

	/**
	 * Returns the container that the face fills: here the face itself.
	 */
	public Container getContentPane() {
		return this;
	}

	/**
	 * Resolves a string of the panel bean for display; null gives "".
	 */
	public String resolveString(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Adds the listener to every component inside the container, at any depth.
	 */
	protected void registerFocusListener(FocusListener listener, Container container) {
		for (int i = 0; i < container.getComponentCount(); i++) {
			Component c = container.getComponent(i);
			c.addFocusListener(listener);
			if (c instanceof Container)
				registerFocusListener(listener, (Container)c);
		}
	}

	/**
	 * Removes the listener from every component inside the container, at any depth.
	 */
	protected void unregisterFocusListener(FocusListener listener, Container container) {
		for (int i = 0; i < container.getComponentCount(); i++) {
			Component c = container.getComponent(i);
			c.removeFocusListener(listener);
			if (c instanceof Container)
				unregisterFocusListener(listener, (Container)c);
		}
	}

	public void focusGained(FocusEvent e) {
		if (e.getComponent() instanceof JComponent) {
			JComponent c = (JComponent)e.getComponent();
			c.scrollRectToVisible(new Rectangle(0, 0, c.getWidth(), c.getHeight()));
		}
	}

	public void focusLost(FocusEvent e) {
	}
}
