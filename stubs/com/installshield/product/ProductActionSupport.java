package com.installshield.product;

import com.installshield.wizard.WizardBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

/**
 * Stand-in for the installer framework's product action support (the host cannot be had here).
 * It plays the uninstaller that the beans hand resources to: a file recorded under a name is read
 * when the uninstaller needs it, so a later bean (an upgrade, say) gets that file's final content.
 */
public class ProductActionSupport {

	private Hashtable uninstallerResources = new Hashtable();

	/**
	 * Hands a file to the uninstaller under a resource name.
	 */
	public void putUninstallerResource(String fileName, String resourceName) {
		uninstallerResources.put(resourceName, fileName);
	}

	/**
	 * The stand-in excludes no resource from the uninstaller, so there is nothing to remove.
	 */
	public void removeUninstallerResourceExclusion(String resourceName) {
	}

	/**
	 * Returns a URL of the file handed to the uninstaller under the resource name.
	 *
	 * @exception FileNotFoundException if no file was handed over under that name
	 */
	public URL getUninstallerResource(String resourceName) throws FileNotFoundException, MalformedURLException {
		String fileName = (String)uninstallerResources.get(resourceName);
		if (fileName == null)
			throw new FileNotFoundException("No uninstaller resource named " + resourceName);
		return new File(fileName).toURI().toURL();
	}

	public void logEvent(Object source, String type, Object message) {
		WizardBean.printEvent(source, type, message);
	}
}
