/*
 * Tests reference counting, the manifest and logging in WindowsSharedFiles, with the counts read
 * from an in-memory registry at hive 4 under the SharedDLLs key. setUp registers the two services
 * every bean needs and sends System.out into log, so a test can assert on messages; tearDown puts
 * System.out back. source fills a fresh folder with files, bean joins one product to that folder
 * and the common target, and count reads a file's count back.
 */
package com.installshield.wizard.platform.win32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.service.system.SystemUtilService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs WindowsSharedFiles as the host example does: beans on the stand-in registry and services,
 * installing into one target folder.
 */
public class WindowsSharedFilesTest {

	/**
	 * A new root is created and deleted for every test, so sources, target and files never carry
	 * over from one test to the next.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MemoryRegistryService registry = new MemoryRegistryService();
	private WizardServices services = new WizardServices();
	private ProductActionSupport support = new ProductActionSupport();
	private ByteArrayOutputStream log = new ByteArrayOutputStream();
	/**
	 * Keeps the real System.out so tearDown can restore it after setUp redirects it.
	 */
	private PrintStream out = System.out;
	private File target;

	@Before
	public void setUp() throws Exception {
		services.putService("win32RegistryService", registry);
		services.putService("systemUtilService", new SystemUtilService());
		// Only a path: the folder comes from install or, in one test, from mkdirs.
		target = new File(tmp.getRoot(), "target");
		// Autoflush is on, so each line written is in log by the time a test reads it.
		System.setOut(new PrintStream(log, true));
	}

	@After
	public void tearDown() {
		System.setOut(out);
	}

	private File source(String name, String[] files) throws Exception {
		File dir = tmp.newFolder(name);
		for (int i = 0; i < files.length; i++) {
			FileOutputStream o = new FileOutputStream(new File(dir, files[i]));
			// .dll files start with the MZ executable signature; the others hold plain text, which
			// the self-registration test relies on.
			o.write((files[i].endsWith(".dll") ? "MZ" : "text").getBytes());
			o.close();
		}
		return dir;
	}

	private WindowsSharedFiles bean(String id, File source) {
		WindowsSharedFiles bean = new WindowsSharedFiles();
		bean.setBeanId(id);
		bean.setServices(services);
		bean.setSupport(support);
		bean.setSourceFolder(source.getPath());
		bean.setTargetFolder(target.getPath());
		return bean;
	}

	private String path(String name) {
		return new File(target, name).getAbsolutePath();
	}

	/**
	 * Returns null when the file has no value, so "no count" is kept apart from a count of 0.
	 */
	private Integer count(String name) throws Exception {
		String path = path(name);
		return registry.valueExists(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\SharedDLLs", path)
			? new Integer(registry.get32BitValue(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\SharedDLLs", path)) : null;
	}

	@Test
	public void twoProductsShareAFileUntilTheLastUninstall() throws Exception {
		WindowsSharedFiles a = bean("A", source("a", new String[] {"common.dll"}));
		WindowsSharedFiles b = bean("B", source("b", new String[] {"common.dll"}));
		a.install(support);
		assertEquals(new Integer(1), count("common.dll"));
		b.install(support);
		assertEquals(new Integer(2), count("common.dll"));

		// After A uninstalls, the count drops from 2 to 1 and the file stays. Only B's uninstall,
		// at count 1, deletes the file and its value.
		a.uninstall(support);
		assertTrue(new File(path("common.dll")).exists());
		assertEquals(new Integer(1), count("common.dll"));
		b.uninstall(support);
		assertFalse(new File(path("common.dll")).exists());
		assertNull(count("common.dll"));
	}

	@Test
	public void aFileOnDiskWithoutACountBelongsToOneOtherProduct() throws Exception {
		target.mkdirs();
		new FileOutputStream(path("old.dll")).close();
		WindowsSharedFiles a = bean("A", source("a", new String[] {"old.dll"}));
		a.install(support);
		// The untracked file already on disk counts as one other owner, so A's install makes it 2.
		// Uninstalling brings it back to 1 and leaves the file.
		assertEquals(new Integer(2), count("old.dll"));
		a.uninstall(support);
		assertTrue(new File(path("old.dll")).exists());
		assertEquals(new Integer(1), count("old.dll"));
	}

	@Test
	public void replaceCarriesTheOldManifestAndCountsOnlyNewFiles() throws Exception {
		WindowsSharedFiles a = bean("A", source("a", new String[] {"both.dll", "old.txt"}));
		a.install(support);
		WindowsSharedFiles a2 = bean("A2", source("a2", new String[] {"both.dll", "new.txt"}));
		a2.replace(a, support);
		// both.dll stays at 1 because replace adds no count for a file the old product already
		// held; new.txt is new, so it gets 1.
		assertEquals(new Integer(1), count("both.dll"));
		assertEquals(new Integer(1), count("new.txt"));

		// The manifest is the uninstaller resource under the new bean's id plus /shared. It needs
		// an enclosing bean, and read returns null at its end.
		WindowsSharedFiles.SharedFileManifest manifest = a2.new SharedFileManifest(support.getUninstallerResource("A2/shared"));
		Vector listed = new Vector();
		for (WindowsSharedFiles.ManifestFileEntry e = manifest.read(); e != null; e = manifest.read())
			listed.addElement(e.fileName);
		manifest.close();
		// The merged list holds old.txt, new.txt and both.dll once, three entries in all.
		assertEquals(3, listed.size());
		assertTrue(listed.contains(path("both.dll")) && listed.contains(path("old.txt")) && listed.contains(path("new.txt")));
	}

	@Test
	public void aSelfRegistrationFailureLogsTheFileAndOneSummary() throws Exception {
		// With self-registration on, good.dll registers but bad.txt does not. Only the failing
		// file is logged, followed by a single summary line for the product.
		WindowsSharedFiles a = bean("A", source("a", new String[] {"good.dll", "bad.txt"}));
		a.setSelfRegistering(true);
		a.install(support);
		String text = log.toString();
		assertTrue(text.contains("Could not register " + path("bad.txt")));
		assertFalse(text.contains("register " + path("good.dll")));
		assertTrue(text.contains("Some files of A could not be registered"));

		a.uninstall(support);
		assertTrue(log.toString().contains("Some files of A could not be unregistered"));
	}

	@Test
	public void withoutTheRegistryServiceNothingIsInstalledOrCounted() throws Exception {
		// Replaces the services before bean runs, so the bean sees no registry service; count
		// still reads the registry field, which stays empty.
		services = new WizardServices();
		WindowsSharedFiles a = bean("A", source("a", new String[] {"common.dll"}));
		a.install(support);
		assertTrue(log.toString().contains("err WindowsSharedFiles: Unable to get an instance of the win32RegistryService"));
		assertFalse(new File(path("common.dll")).exists());
		assertNull(count("common.dll"));
	}

	@Test
	public void buildDeclaresBothServices() throws Exception {
		ProductBuilderSupport builder = new ProductBuilderSupport();
		new WindowsSharedFiles().build(builder);
		assertTrue(builder.getRequiredServices().contains("systemUtilService"));
		assertTrue(builder.getRequiredServices().contains("win32RegistryService"));
	}
}
