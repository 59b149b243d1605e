import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductException;
import com.installshield.wizard.platform.win32.MemoryRegistryService;
import com.installshield.wizard.platform.win32.WindowsSharedFiles;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.service.system.SystemUtilService;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;

/**
 * Plays the installer host for WindowsSharedFiles: it sets up the stand-in registry and services,
 * then runs the steps of its command line against one target folder, a new bean for each id, and
 * after each step prints every file under the target folder with its reference count.
 * <pre>
 * java -cp target/classes SharedFilesExample [-selfreg] TARGET STEP...
 *   install ID DIR          installs the files of DIR as product ID
 *   replace OLDID ID DIR    upgrades product OLDID to product ID with the files of DIR
 *   uninstall ID            uninstalls product ID
 * </pre>
 */
public class SharedFilesExample {

	/** where WindowsSharedFiles keeps the counts */
	private static final int HIVE = 4;
	/**
	 * The counts are values under this key, one per file, named by the file's absolute path.
	 */
	private static final String KEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\SharedDLLs";

	private static MemoryRegistryService registry = new MemoryRegistryService();
	private static WizardServices services = new WizardServices();
	private static ProductActionSupport support = new ProductActionSupport();
	/**
	 * Beans by id, so later replace and uninstall steps reach the bean that installed. A second
	 * install with the same id overwrites the entry.
	 */
	private static Hashtable beans = new Hashtable();
	private static boolean selfRegistering = false;
	private static String target;

	public static void main(String[] args) throws Exception {
		int a = 0;
		if (a < args.length && args[a].equals("-selfreg")) {
			selfRegistering = true;
			a++;
		}
		if (a >= args.length)
			fail("usage: SharedFilesExample [-selfreg] TARGET (install ID DIR | replace OLDID ID DIR | uninstall ID)...");
		target = args[a++];
		// Registered before any step, because every bean made by newBean shares these services.
		services.putService("win32RegistryService", registry);
		services.putService("systemUtilService", new SystemUtilService());

		while (a < args.length) {
			// Verb and first operand only. This label heads the counts and every failure message.
			String step = args[a] + (a + 1 < args.length ? " " + args[a + 1] : "");
			try {
				// A step short of operands falls through to the unknown-step failure rather than
				// reading past the arguments.
				if (args[a].equals("install") && a + 2 < args.length) {
					newBean(args[a + 1], args[a + 2]).install(support);
					a += 3;
				}
				else if (args[a].equals("replace") && a + 3 < args.length) {
					// The old bean is looked up before newBean stores the new one, so a replace
					// whose OLDID equals ID still upgrades from the earlier bean.
					WindowsSharedFiles old = bean(args[a + 1]);
					newBean(args[a + 2], args[a + 3]).replace(old, support);
					a += 4;
				}
				else if (args[a].equals("uninstall") && a + 1 < args.length) {
					bean(args[a + 1]).uninstall(support);
					a += 2;
				}
				else {
					fail("unknown or incomplete step: " + step);
				}
			}
			catch (ProductException e) {
				fail(step + " failed: " + e.getMessage());
			}
			// Reached only after a successful step, since fail exits.
			printCounts(step);
		}
	}

	private static WindowsSharedFiles newBean(String id, String sourceFolder) {
		WindowsSharedFiles bean = new WindowsSharedFiles();
		bean.setBeanId(id);
		bean.setServices(services);
		bean.setSupport(support);
		bean.setSourceFolder(sourceFolder);
		bean.setTargetFolder(target);
		bean.setSelfRegistering(selfRegistering);
		beans.put(id, bean);
		return bean;
	}

	private static WindowsSharedFiles bean(String id) {
		WindowsSharedFiles bean = (WindowsSharedFiles)beans.get(id);
		// fail never returns, so null is never handed back.
		if (bean == null)
			fail("no product " + id + " was installed");
		return bean;
	}

	private static void printCounts(String step) throws Exception {
		System.out.println("after " + step + ":");
		// listFiles gives null when the target folder does not exist yet.
		File[] files = new File(target).listFiles();
		if (files == null || files.length == 0)
			System.out.println("  (no files)");
		else
			Arrays.sort(files);
		for (int i = 0; files != null && i < files.length; i++) {
			String path = files[i].getAbsolutePath();
			// Looked up by absolute path, the same name the counts are stored under.
			String count = registry.valueExists(HIVE, KEY, path) ? "" + registry.get32BitValue(HIVE, KEY, path) : "no count";
			System.out.println("  " + files[i].getName() + "  " + count);
		}
	}

	/**
	 * Ends the VM with status 1. Callers rely on it not returning.
	 */
	private static void fail(String message) {
		System.out.println(message);
		System.exit(1);
	}
}
