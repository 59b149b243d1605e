/*
 * Holds the installer's prompts and error messages under the base name CMODMsgsRB. getBundle falls
 * back to this unsuffixed class when no locale class matches, and each CMODMsgsRB_xx class in this
 * set defers to it as parent for keys it lacks. ListResourceBundle loads the table from
 * getContents on the first lookup.
 */
import java.util.ListResourceBundle;

public class CMODMsgsRB extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Values containing {0}, {1} or {2} are MessageFormat patterns. PROD_OS_REQ1 to PROD_OS_REQ3
     * begin with a space, so when one is appended directly after another sentence such as
     * PROD_REQ_VER, the two stay apart.
     */
    static final Object[][] contents =
    {
       // LOCALIZE THIS

       { "PROD_REQ_VER", "{0} requires version {1} or higher to be installed first."},
       { "PROD_OS_REQ1", " The operating system must be {0}."},
       { "PROD_OS_REQ2", " The operating system must be {0} or higher."},
       { "PROD_OS_REQ3", " The operating system must be {0}, {1} or {2}."},
       { "NOT_ADMIN", "Your user ID does not have Administrator privileges to install this product."},
       { "NOT_ROOT", "You must be logged as root to install this product."},
       { "VERSION_CHECK_WAIT", "Checking the installed product version, please wait..."},
       { "README_QUESTION", "Would you like to display the product readme file?"},
       { "SHOW_README_LOCATION", "The product readme file can be found in {0}."},
       { "CONFIGURATOR_QUESTION", "Would you like to launch the OnDemand Configurator to remove instances, services and scheduled tasks?"},
       { "NO_CONFIGURATOR_INFORMATION", "If your anwser is No, the defined instances, services and scheduled tasks will be left untouched.  If any services are set to auto-start, error messages may be displayed during the system startup since the programs for the services have been uninstalled."},
       { "ANSWER_YES", "Yes"},
       { "ANSWER_NO", "No"},
    };
}
