package com.installshield.product;

import com.installshield.wizard.WizardBean;
import com.installshield.wizard.service.ServiceException;

import java.io.IOException;
import java.net.URL;

/**
 * Stand-in for the installer framework's product bean (the host cannot be had here): it reaches
 * the services and the uninstaller resources that the host hands it.
 */
public class ProductAction extends WizardBean {

	private ProductActionSupport support = null;

	/**
	 * Hands the bean the host's support, whose uninstaller resources getResource reads.
	 */
	public void setSupport(ProductActionSupport support) {
		this.support = support;
	}

	/**
	 * Returns the service the host registered under the name.
	 *
	 * @exception ServiceException if the host registered none under that name
	 */
	public Object getService(String name) throws ServiceException {
		return getServices().getService(name);
	}

	/**
	 * Returns a URL of the uninstaller resource of that name.
	 *
	 * @exception IOException if there is no such resource
	 */
	public URL getResource(String name) throws IOException {
		return support.getUninstallerResource(name);
	}
}
