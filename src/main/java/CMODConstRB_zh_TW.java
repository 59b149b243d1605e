/*
 * Supplies fixed display strings to ResourceBundle.getBundle when it resolves the base name
 * CMODConstRB for the zh_TW locale. These are names of the product, prerequisite products and
 * operating systems, plus version labels. ListResourceBundle calls getContents once, on the first
 * lookup, and copies the pairs into a map that later getString calls read. Any key not found here
 * is passed to the parent bundle in getBundle's fallback chain. The values are kept as the
 * untranslated names.
 */
import java.util.ListResourceBundle;

public class CMODConstRB_zh_TW extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a {key, value} pair. If a key repeats, its later row overwrites the earlier one,
     * and a null key or value makes the first lookup throw NullPointerException. NAME_VER takes
     * two arguments, so formatting it with the NAME_OD and V83 values gives "IBM DB2 Content
     * Manager OnDemand V8.3".
     */
    static final Object[][] contents =
    {
        // LOCALIZE THIS

        { "NAME_VER", "{0} {1}"},
        { "NAME_OD", "IBM DB2 Content Manager OnDemand" },
        { "NAME_ODWIN", "IBM OnDemand for Windows" },
        { "NAME_ODWEK", "IBM OnDemand Web Enablement Kit" },

        { "V83", "V8.3" },
        { "V712", "V7.1.2" },

        { "V7100", "7.1.0.0" },
        { "V7110", "7.1.1.0" },
        { "V7111", "7.1.1.1" },
        { "V7120", "7.1.2.0" },
        { "V7121", "7.1.2.1" },
        { "V8300", "8.3.0.0" },
        { "V8301", "8.3.0.1" },

        //
        // prerequirement products
        //
        { "NAME_DB2", "DB2 Universal Database" },
        { "NAME_ORACLE", "Oracle" },
        { "NAME_WAS", "WebSphere Application Server" },
        { "NAME_WAS_ENT", "WebSphere Business Integration Server Foundation" },
        { "NAME_WAS_SHORT", "WebSphere" },
        { "NAME_IBMHTTP", "IBM HTTP Server" },
        { "NAME_APACHE", "Apache" },
        { "NAME_IISERVER", "Microsoft Internet Information Server" },
        { "NAME_IISERVICES", "Microsoft Internet Information Services" },
        { "NAME_DB2RTC", "DB2 Universal Database Runtime Client" },
        { "NAME_DB2_EXPRESS", "DB2 Universal Database Express Edition" },
        { "NAME_WAS_EXPRESS", "WebSphere Application Server Express Edition" },

        { "SHORT_NAME_DB2", "DB2" },

        { "OS_NAME_WIN", "Windows" },
        { "OS_NAME_WIN2000", "Windows 2000" },
        { "OS_NAME_WINXP", "Windows XP" },
        { "OS_NAME_WIN2003_SERVER", "Windows 2003 Server" },
        { "OS_NAME_AIX", "AIX" },
        { "OS_NAME_SUN", "Solaris 2.8" },
        { "OS_NAME_HP", "HP-UX 11i" },
        { "OS_NAME_LNX", "Linux" },

        { "PROD_PREFIX", "IBM DB2" },
        { "IBM", "IBM" },
    };
}
