package com.installshield.product.actions;

import com.installshield.archive.index.ArchiveIndexAccessor;
import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Vector;

/**
 * Stand-in for the installer framework's file-installing bean (the host cannot be had here). It
 * copies the files of a source folder into a target folder, keeps the list of the files it
 * installed, and calls its callbacks so that subclasses can follow each file:
 * <ul>
 * <li>install and replace, per file: overwriting... if the file already exists, then the file is
 *     written, then wrote...(path, existedBefore) and processed...;
 * <li>replace also takes over the old bean's list of installed files;
 * <li>uninstall, per installed file: if canRemoveFile, deletingFileDuringUninstall and the file is
 *     deleted; processedFileDuringUninstall for every file, kept or removed.
 * </ul>
 */
public class Files extends ProductAction {

	private String sourceFolder = "";
	private String targetFolder = "";
	private Vector installedFiles = new Vector();

	public void setSourceFolder(String sourceFolder) {
		this.sourceFolder = sourceFolder;
	}

	public void setTargetFolder(String targetFolder) {
		this.targetFolder = targetFolder;
	}

	/**
	 * The stand-in needs nothing at run time beyond what its subclass declares.
	 */
	public void build(ProductBuilderSupport support) {
	}

	public void install(ProductActionSupport support) throws ProductException {
		copyFiles(support, false);
	}

	public void replace(ProductAction oldAction, ProductActionSupport support) throws ProductException {
		installedFiles.addAll(((Files)oldAction).installedFiles);
		copyFiles(support, true);
	}

	public void uninstall(ProductActionSupport support) throws ProductException {
		for (int i = 0; i < installedFiles.size(); i++) {
			String path = (String)installedFiles.elementAt(i);
			File file = new File(path);
			try {
				if (canRemoveFile(file, i, file.lastModified(), support)) {
					deletingFileDuringUninstall(path);
					file.delete();
				}
			}
			catch (ServiceException e) {
				throw new ProductException("Cannot decide whether to remove " + path + ": " + e.getMessage());
			}
			processedFileDuringUninstall(path);
		}
		installedFiles.removeAllElements();
	}

	private void copyFiles(ProductActionSupport support, boolean replacing) throws ProductException {
		File[] sources = new File(sourceFolder).listFiles();
		if (sources == null)
			throw new ProductException("Cannot read the source folder " + sourceFolder);
		Arrays.sort(sources);
		new File(targetFolder).mkdirs();

		for (int i = 0; i < sources.length; i++) {
			if (!sources[i].isFile())
				continue;
			File target = new File(targetFolder, sources[i].getName());
			String path = target.getAbsolutePath();
			boolean existedBefore = target.exists();
			if (existedBefore && replacing)
				overwritingFileDuringReplace(path, 0, null, i, support);
			else if (existedBefore)
				overwritingFileDuringInstall(path, 0, null, i, support);

			try {
				java.nio.file.Files.copy(sources[i].toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			catch (IOException e) {
				throw new ProductException("Cannot write " + path + ": " + e);
			}
			if (!installedFiles.contains(path))
				installedFiles.addElement(path);

			if (replacing) {
				wroteFileDuringReplace(path, existedBefore);
				processedFileDuringReplace(path);
			}
			else {
				wroteFileDuringInstall(path, existedBefore);
				processedFileDuringInstall(path);
			}
		}
	}

	/**
	 * Answers whether an installed file may be removed: here, whether it is still there.
	 */
	protected boolean canRemoveFile(File file, int fileIndex, long indexDate, ProductActionSupport support) throws ServiceException {
		return file.exists();
	}

	protected void overwritingFileDuringInstall(String filePath, int fileOption, ArchiveIndexAccessor archive, int fileIndex, ProductActionSupport support) {
	}

	protected void overwritingFileDuringReplace(String filePath, int fileOption, ArchiveIndexAccessor archive, int fileIndex, ProductActionSupport support) {
	}

	protected void wroteFileDuringInstall(String fullPath, boolean existedBefore) {
	}

	protected void wroteFileDuringReplace(String fullPath, boolean existedBefore) {
	}

	protected void processedFileDuringInstall(String filePath) {
	}

	protected void processedFileDuringReplace(String filePath) {
	}

	protected void deletingFileDuringUninstall(String fullPath) {
	}

	protected void processedFileDuringUninstall(String filePath) {
	}
}
