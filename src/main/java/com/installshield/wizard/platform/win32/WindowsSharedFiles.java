package com.installshield.wizard.platform.win32;

import com.installshield.archive.index.ArchiveIndexAccessor;
import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.product.actions.Files;
import com.installshield.util.FileUtils;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.system.SystemUtilService;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Extends the base <i>Files</i> class to support Windows specific uninstall actions
 * and features. The main feature is support for tracking required reference counts
 * for shared files.
 * <p>
 * On Windows systems, certain files can belong to more than one installation. For
 * example, a common DLL might be installed with one product, and later reinstalled
 * along with a second product. This component supports this situation by allowing
 * you to specify that the files it installs are shared, and need to be reference
 * counted. That is, if A is installed, uninstalling A would not delete the common
 * file, installing A and then B would increase the reference count, etc.
 * <p>
 * You would use this bean if your product installed common files and you wanted the 
 * reference counting semantics described above.
 */
public class WindowsSharedFiles extends Files {

	/**
     * <b>*** Application Developers -- do not use this constant ***</b><br><br>
     * The key in the registry where shared files should be tracked
     */
    private static final String SHARED_FILES_KEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\SharedDLLs";

	/**
     * <b>*** Application Developers -- do not use this constant ***</b><br><br>
     * The hive in the registry where shared files should be tracked
     */
    private static final int SHARED_FILES_HIVE = 4;

	protected SharedFileManifest shared = null;
    private Hashtable filesOverwrittenDuringReplace = new Hashtable();
    private Hashtable filesOverwrittenDuringInstall = new Hashtable();
    private Hashtable filesProcessedDuringReplace = new Hashtable();
	private Win32RegistryService regService = null;
	
	// Self-registration
	private boolean deferRegistration = false;
	private boolean runtimeErrors = false;
	private boolean selfRegistering = false;
	
	
	/**
	* Adds the classes and services this bean needs at runtime to the product
	* being built.
	*
	* @param support provides support for manipulating a product's build process
	*/
	public void build(ProductBuilderSupport support) {
		try {
			support.putClass(Files.class.getName());
			support.putClass(SharedFileManifest.class.getName());
			support.putClass(ManifestFileEntry.class.getName());
			support.putClass(Win32Platform.class.getName());
		
			// this bean needs these services
			support.putRequiredService("systemUtilService");
			support.putRequiredService("win32RegistryService");
		}		
		catch (IOException e) {
            logEvent(this, "err", "Exception while building WindowsSharedFiles bean (" + getBeanId() + "): " + e);
		}

		super.build(support);
	}
	
	
	/**
	 * Checks this file's reference count before deleting.  If count is greater than one,
	 * we cannot remove the file.
	 *
	 * @param file file to check
	 * @param fileIndex archiveIndex corresponding to file
	 * @param indexDate date/time of archive in index
	 * @param support product action support for the uninstall
	 * @return <code>true</code> if file can be removed, <code>false</code> otherwise
	 * @exception ServiceException Thrown if the method could not get required services.
	 */
	protected boolean canRemoveFile(File file, int fileIndex, long indexDate, ProductActionSupport support) throws ServiceException {
		// A count of 2 or more means another installation still uses the file, so it is kept. A
		// count of 0 or 1 leaves the decision to the superclass checks.
		if (getRefCount(file.getPath()) > 1)
			return false;
		else
			return super.canRemoveFile(file, fileIndex, indexDate, support);
	}

    
    /**
     * <b>*** Application Developers -- do not use this method ***</b><br><br>
     * Decrements the reference count (if it exists) for the file to match a shared
     * file being uninstalled.
     * @param filePath provides the path for the file being uninstalled
     * @return count the refcount for the file, 0 if it has been removed
     */
    protected int decrementRefCount(String filePath) {
        int count = getRefCount(filePath);
        
        // A count of 1, 0 or a missing value all lead to the registry value being deleted and 0
        // being returned. For example, 3 becomes 2 and is written back, while 1 is deleted.
        if (count > 1) {
            count--;
			setRefCount(filePath, count);
        }
        else {
            count = 0;
            deleteRefCount(filePath);
        }
        
        return count;
    }
    
    /**
     * <b>*** Application Developers -- do not use this method ***</b><br><br>
     * Deletes the refcount completely.
     * @param filePath the key of the refcount
     */
    protected void deleteRefCount(String filePath) {
		try {
			// Failures are silently ignored, so an undeleted count can remain in the registry.
			regService.deleteValue(SHARED_FILES_HIVE, SHARED_FILES_KEY, filePath, false);
		}
		catch (ServiceException e) {}
    }

	/**
     * Called right before uninstalling a file.  See <i>Files</i> for more information.
     *
     * @param fullPath the full path to the file being uninstalled
     **/
    protected void deletingFileDuringUninstall(String fullPath) {
		// The file is unregistered before deletion while it still exists; this does nothing unless
		// self-registration is on.
		unregisterFile(fullPath);
    }

    
    /**
     * <b>*** Application Developers -- do not use this method ***</b><br><br>
	 * Gets the refcount for the key, using the registry service
     * @param filePath the key to retrieve the refcount for
     * @return the refcount value
     */
    protected int getRefCount(String filePath) {
		int count = 0;
		
		try {
			// A missing value, or any registry service failure, gives 0, so callers treat an
			// unreadable count as no count.
			if (regService.valueExists(SHARED_FILES_HIVE, SHARED_FILES_KEY, filePath)) {
				count = regService.get32BitValue(SHARED_FILES_HIVE, SHARED_FILES_KEY, filePath);
			}
		}
		catch (ServiceException e) {}
        
        return count;
    }


    /**
     * <b>*** Application Developers -- do not use this method ***</b><br><br>
	 * Increments the refcount for this key
     * @param filePath the refcount key to increment
	 * @param doesRefCountExist <code>true</code> if the refcount needs to come from the
	 *		registry, <code>false</code> if it should just start at 1
     * @return the new refcount value
     */
    protected int incrementRefCount(String filePath, boolean doesRefCountExist) {
		// With no prior file the count starts at 1. With a prior file, a missing or zero count
		// becomes 2 and a count of 3 becomes 4.
		int count = 1;
		
		if (doesRefCountExist) {
			count = getRefCount(filePath);
			
			// an existing file without a count is taken to already belong to one other product
			if (count < 1)
				count = 2;
			else
				count++;
		}
        
        setRefCount(filePath, count);
        return count;
    }


    /**
     * Overridden to create and present a shared file manifest for the uninstaller. 
     *
     * @param support provides access to the mechanism for updating the uninstaller 
     * @exception ProductException a product exception
     */
	public void install(ProductActionSupport support) throws ProductException {
		// Only applies to Windows targets
		if (!Win32Platform.targetIsWindowsMachine())
			return;
		
		try {
			// All reference count helpers use this field, so it has to be set before any
			// superclass callback runs.
			this.regService = (Win32RegistryService)getService("win32RegistryService");
		}
		catch (ServiceException e) {
			logEvent(this, "err", "Unable to get an instance of the win32RegistryService. Will not be able to update shared file reference counts. Skipping installation of bean (" + getBeanId() + " : " + e);
			return;
		}
		
		// Initialize for self-registration
		runtimeErrors = false;
		// Overwrite flags from an earlier run must not mark files in this run as previously
		// existing.
		filesOverwrittenDuringInstall.clear();

		try {
			// install feature
			shared = new SharedFileManifest();
			String resourceName = getBeanId() + "/shared";
			// The temporary index file is published as an uninstaller resource under the bean id.
			// This is the same name replace looks up for the old manifest.
			support.putUninstallerResource(shared.getIndexFileName(), resourceName);
			support.removeUninstallerResourceExclusion(resourceName);

			// Install callbacks write into the manifest opened above, so it must exist before the
			// superclass runs.
			super.install(support);
		}
		catch (IOException e) {
            logEvent(this, "err", "Got IOException while installing Windows shared files (beanId = " + getBeanId() + ") : " + e);
		}
		finally {
			// Closing writes the EOF marker. If this is skipped, read() on the manifest later hits
			// end of stream instead of returning null.
			if (shared != null) {
				try { shared.close(); }
				catch (IOException ie) {}
			}
		}

		// If there were runtime errors, log a warning message.
		if (selfRegistering && runtimeErrors) {
  			support.logEvent(this, "wrn", LocalizedStringResolver.resolve("com.installshield.wizard.platform.win32.i18n.Win32Resources", "Win32SelfRegisteringFiles.installError", new String[] {getBeanId()}));
		}	
	}


	/**
	 * Indicates whether each file in the target system should be registered
	 * as it is installed.
	 * This property is only valid on the Windows platform.
	 *
	 * @return self-registration flag
	 */
	public boolean isSelfRegistering() {
		return selfRegistering;
	}


    /**
     * Called when a file is about to be overwritten during install.  See <i>Files</i> for more information.
     *
     * @param filePath the full path to the file being overwritten
     **/
    protected void overwritingFileDuringInstall(String filePath, int fileOption, ArchiveIndexAccessor archive, int fileIndex, ProductActionSupport support) {
        // This entry is read by processedFileDuringInstall to tell an overwritten file from a new
        // one. The value is unused; only the key matters.
        filesOverwrittenDuringInstall.put(filePath, "");

		// self-registration
		unregisterFile(filePath);
    }
    
    
    /**
     * Called when a file is about to be overwritten during a replace operation.  See <i>Files</i> for more information.
     *
     * @param filePath the full path to the file being overwritten
     **/
    protected void overwritingFileDuringReplace(String filePath, int fileOption,ArchiveIndexAccessor archive, int fileIndex, ProductActionSupport support) {
        // Read after super.replace finishes, to choose between starting at 1 and incrementing the
        // existing count.
        filesOverwrittenDuringReplace.put(filePath, "");
		
		// self-registration
		unregisterFile(filePath);
    }


    
	/**
     * Called for every file that was installed.  See <i>Files</i> for more information.
     *
     * @param filePath the full path to the file being processes
     **/
    protected void processedFileDuringInstall(String filePath) {
        // Whether the file was overwritten decides whether its count is read from the registry or
        // starts at 1. The entry is removed afterwards so a later install of the same path is not
        // mistaken for an overwrite.
        int numRefs = incrementRefCount(filePath, filesOverwrittenDuringInstall.containsKey(filePath));
        filesOverwrittenDuringInstall.remove(filePath);
        logEvent(this, "dbg", "During install of bean " + getBeanId() + ", set reference count for " + filePath + " to " + numRefs);
        
        try {
            // Records the path so the uninstaller and any later replace know this bean claimed a
            // reference. A write failure is ignored, so the count is raised but the file is not
            // listed.
            shared.add(filePath);
        }
        catch (IOException e) {
        }
    }
    
    
	/**
     * <b>*** Application Developers -- do not use this method ***</b><br><br>
     * Adds the indicated file to the files processed during replace.  Files in this
     * list that are not in the previous manifest get their reference counts incremented.
     */
    protected void processedFileDuringReplace(String filePath) {
        // This only collects paths. Reference counts are adjusted in replace once the old manifest
        // has been read.
        filesProcessedDuringReplace.put(filePath, "");
    }


    /**
     * Called for every file that is being uninstalled.
	 *
     * @param filePath the full path to the file being processed
     **/
    protected void processedFileDuringUninstall(String filePath) {
        int numRefs = decrementRefCount(filePath);
        logEvent(this, "dbg", "During uninstall of bean " + getBeanId() + ", decremented reference count for " + filePath + " to " + numRefs);
    }


	/**
     * Registers the indicated file only if self-registration is enabled.
	 *
	 * @param filePath the full path to the file being registered.
	 */
	private void registerFile(String filePath) {
		if (!selfRegistering)
			return;
			
		try {
			SystemUtilService systemService = (SystemUtilService)getService("systemUtilService");
			int status = Win32Utils.registerDLL(systemService, filePath, deferRegistration);
	
	 		// If there were errors, log a warning message
	 		if (status != 0) {
		  		// This only sets a flag; install, replace and uninstall emit a single summary
		  		// warning at the end.
		  		runtimeErrors = true;
  				logEvent(this, "wrn", LocalizedStringResolver.resolve("com.installshield.wizard.platform.win32.i18n.Win32Resources", "Win32SelfRegisteringFiles.errorRegistering", new String[] {filePath, new Integer(status).toString()}));
			}
		}
		catch (Exception e) {
			logEvent(this, "wrn", e);
			runtimeErrors = true;
		}
	}
    
    
	/**
     * Overridden to create and present a shared file manifest for the uninstaller. 
     *
     * @param oldAction provides access to the store so the previous uninstaller's files can be retrieved. 
     * @param support provides access to the mechanism for updating the uninstaller 
     * @exception ProductException a product exception
     */
	public void replace(ProductAction oldAction, ProductActionSupport support) throws ProductException {
		// Only applies to Windows targets
		if (!Win32Platform.targetIsWindowsMachine())
			return;

		try {
			this.regService = (Win32RegistryService)getService("win32RegistryService");
		}
		catch (ServiceException e) {
			logEvent(this, "err", "Unable to get an instance of the win32RegistryService. Will not be able to update shared file reference counts. Skipping update of bean (" + getBeanId() + " : " + e);
			return;
		}
		
		// Both tables are filled by callbacks during super.replace, so they must start empty for
		// each call.
		filesOverwrittenDuringReplace.clear();
		filesProcessedDuringReplace.clear();
		
		// Initialize for self-registration
		runtimeErrors = false;

		SharedFileManifest oldShared = null;
		
		// The superclass replace runs first because it fills filesProcessedDuringReplace and
		// filesOverwrittenDuringReplace through the callbacks. The loops below depend on both
		// tables being complete.
		super.replace(oldAction, support);

		try {
			// Reads the manifest written by the previous version's install. The resource name must
			// match the getBeanId() + "/shared" form used when that manifest was stored.
			oldShared = new SharedFileManifest( getResource(oldAction.getBeanId() + "/shared") );

			// install feature
			shared = new SharedFileManifest();
			String resourceName = getBeanId() + "/shared";
			support.putUninstallerResource(shared.getIndexFileName(), resourceName);
			support.removeUninstallerResourceExclusion(resourceName);

			// Copies every entry of the previous manifest into the new one, so files shared by the
			// earlier version stay listed for the new uninstaller. Each copied name is dropped
			// from the replace set so its count is not raised a second time.
			ManifestFileEntry manifestEntry = oldShared.read();
			
			while (manifestEntry != null) {
				shared.add(manifestEntry.fileName);
				filesProcessedDuringReplace.remove(manifestEntry.fileName);		// make sure we don't count this file again
				
				manifestEntry = oldShared.read();
			}

			// add any unclaimed shared files			
			Enumeration e = filesProcessedDuringReplace.keys();
			String fileName;
			int numRefs;
			
			// Only files new to this version reach here, because names already in the old manifest
			// were removed from the set above. Each is listed in the new manifest and gets one more
			// reference; a file that was overwritten starts from its existing count, otherwise from 1.
			while (e.hasMoreElements()) {
				fileName = (String)e.nextElement();
				shared.add(fileName);
		        numRefs = incrementRefCount(fileName, filesOverwrittenDuringReplace.containsKey(fileName));
		        logEvent(this, "dbg", "During replace of bean " + getBeanId() + ", set reference count for " + fileName + " to " + numRefs);
			}
		}
		catch (IOException e) {
            logEvent(this, "err", "Got IOException while replacing Windows shared files (beanId = " + getBeanId() + ") : " + e);
		}
		finally {
			if (shared != null) {
				try { shared.close(); }
				catch (IOException ie) {}
			}
			if (oldShared != null) {
				try { oldShared.close(); }
				catch (IOException ie) {}
			}
		}

		// If there were runtime errors, log a warning message.
		if (selfRegistering && runtimeErrors) {
  			support.logEvent(this, "wrn", LocalizedStringResolver.resolve("com.installshield.wizard.platform.win32.i18n.Win32Resources", "Win32SelfRegisteringFiles.installError", new String[] {getBeanId()}));
		}	
	}
	
	
    /**
     * Sets the refcount for the key.
     * @param filePath the refcount key
	 * @param count the new refcount
     */
    protected void setRefCount(String filePath, int count) {
		try {
			// The count is stored as a 32-bit registry value named by the file path. Failures are
			// ignored, so the caller's returned count may not match the registry.
			regService.set32BitValue(SHARED_FILES_HIVE, SHARED_FILES_KEY, filePath, count);
		}
		catch (ServiceException e) {}
    }
    

	/**
	 * Sets a property controlling whether each file in the installation
	 * should be registered by the operating system.
	 * This property is only valid on the Windows platform.
	 *
	 * @param selfRegistering self-registration flag
	 */
	public void setSelfRegistering(boolean selfRegistering) {
		this.selfRegistering = selfRegistering;
	}
	
	
	/**
     * Overridden to do the individual Windows behaviors.  See <i>Files</i> for more information.
     *
     * @param support provides access to the store, which can be used to retrieve the file manifest. 
     * @exception ProductException a product exception
     */
	public void uninstall(ProductActionSupport support) throws ProductException {
		// Only applies to Windows targets
		if (!Win32Platform.targetIsWindowsMachine())
			return;

		// Initialize self registration
		runtimeErrors = false;
		
		try {
			this.regService = (Win32RegistryService)getService("win32RegistryService");
		}
		catch (ServiceException e) {
			logEvent(this, "err", "Unable to get an instance of the win32RegistryService. Will not be able to update shared file reference counts. Skipping uninstallation of bean (" + getBeanId() + " : " + e);
			return;
		}

		super.uninstall(support);			
		
		// If there were runtime errors, log a warning message.
		if (runtimeErrors) {
  			support.logEvent(this, "wrn", LocalizedStringResolver.resolve("com.installshield.wizard.platform.win32.i18n.Win32Resources", "Win32SelfRegisteringFiles.uninstallError", new String[] {getBeanId()}));
		}	
	}


	/**
     * Unregisters the indicated file only if self-registration is enabled.
	 *
	 * @param filePath the full path to the file being unregistered.
	 */
	private void unregisterFile(String filePath) {
		if (!selfRegistering)
			return;
			
		try {
			SystemUtilService systemService = (SystemUtilService)getService("systemUtilService");
			int status = Win32Utils.unregisterDLL(systemService, filePath, deferRegistration);

	 		// If there were errors, log a warning message
	 		if (status != 0) {
		  		runtimeErrors = true;
  				logEvent(this, "wrn", LocalizedStringResolver.resolve("com.installshield.wizard.platform.win32.i18n.Win32Resources", "Win32SelfRegisteringFiles.errorUnregistering", new String[] {filePath, new Integer(status).toString()}));
			}
		}
		catch (Exception e) {
			logEvent(this, "wrn", e);
			runtimeErrors = true;
		}
	}
	


    /**
     * Called when a file has been installed. If the file requires self-registration,
	 * then it is immediately registered with the operating system.
     *
     * @param fullPath the full path to the file that was written
     * @param existedBefore whether the file existed before the install
     **/
    protected void wroteFileDuringInstall(String fullPath, boolean existedBefore) {
		registerFile(fullPath);
    }
    
    
    /**
     * Called when a file has been replaced.  If the file requires self-registration,
	 * then it is immediately registered with the operating system.
     *
     * @param fullPath the full path to the file that was written
     * @param existedBefore whether the file existed before the install
     **/
    protected void wroteFileDuringReplace(String fullPath, boolean existedBefore) {
		registerFile(fullPath);
    }


    /**
     * <b>*** Application Developers -- do not use this method ***</b><br><br>
     * A convenience class for manipulating a file that's used to keep track of shared
     * files during an install or replace.  See install and replace for usage.
     */
    protected class SharedFileManifest {
        private final int READ = 1;
        private final int WRITE = 2;
        
        /**
         * This is the record flag that ends the manifest. Entries always use flag 0, so the two
         * cannot be confused.
         */
        private final byte EOF = -128;
        
        private int mode;
        private String indexFileName;
        private DataOutputStream out;
        private DataInputStream in;
        
        
        public SharedFileManifest() throws IOException {
            mode = WRITE;
            indexFileName = FileUtils.createTempFile();
			out = new DataOutputStream(new FileOutputStream(indexFileName));
        }
        
        
        public SharedFileManifest(URL manifestURL) throws IOException {
            mode = READ;
            
            in = new DataInputStream(manifestURL.openStream());
        }
         
        
        public void add(String sharedFilePath) throws IOException {
            // Each instance is either write-only or read-only, fixed by its constructor.
            if (mode != WRITE)
                throw new Error();
            
            // Each entry is a zero flag byte followed by the path in modified UTF-8.
            // DataOutputStream.writeUTF limits a path to 65535 encoded bytes.
            out.writeByte(0);
            out.writeUTF(sharedFilePath);
        }


        public void close() throws IOException {
            if (mode == WRITE) {
                out.writeByte(EOF);
                out.flush();
				out.close();
            }
            else if (mode == READ) {
                in.close();
            }
            else {
                throw new Error();
            }
        }


        public String getIndexFileName() {
            return indexFileName;
        }


		public ManifestFileEntry read() throws IOException {
		    if (mode != READ)
		        throw new Error();
		        
		    // Any flag other than EOF is taken as an entry. A manifest without the EOF marker
		    // throws EOFException here.
		    byte flag = in.readByte();
		    
		    if (flag == EOF)
		        return null;
		    
		    return new ManifestFileEntry(in.readUTF());
		}
    }


	protected class ManifestFileEntry {
		public final String fileName;
		
		
		public ManifestFileEntry(String filePath) {
            fileName = filePath;
		}
	}
}
