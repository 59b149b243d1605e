/*
 * Supplies French (fr) text for the thirteen CMODMsgsRB keys. getBundle selects it for French
 * locales and leaves CMODMsgsRB as the parent for absent keys. Accented letters are written as
 * Unicode escapes, so the file stays ASCII whatever encoding compiles it.
 */
import java.util.ListResourceBundle;

public class CMODMsgsRB_fr extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * In the strings with {n} slots, each apostrophe is doubled. MessageFormat treats a single
     * quote as the start of quoted text and prints a doubled quote as one apostrophe. For example,
     * formatting PROD_OS_REQ1 with Linux gives " Le système d'exploitation doit être Linux."
     */
    static final Object[][] contents =
    {
       // LOCALIZE THIS
       { "PROD_REQ_VER", "{0} requiert l''installation pr\u00e9alable de la version {1} ou sup\u00e9rieure."},
       { "PROD_OS_REQ1", " Le syst\u00e8me d''exploitation doit \u00eatre {0}."},
       { "PROD_OS_REQ2", " Le syst\u00e8me d''exploitation doit \u00eatre {0} ou une version sup\u00e9rieure."},
       { "PROD_OS_REQ3", " Le syst\u00e8me d''exploitation doit \u00eatre {0}, {1} ou {2}."},
       { "NOT_ADMIN", "Votre ID utilisateur ne dispose pas des privil\u00e8ges administrateur pour installer ce produit. "},
       { "NOT_ROOT", "Vous devez avoir ouvert une session en tant que racine pour installer ce produit. "},
       { "VERSION_CHECK_WAIT", "V\u00e9rification de la version du produit install\u00e9, veuillez patienter..."},
       { "README_QUESTION", "Souhaitez-vous afficher le fichier Lisez-moi du produit ?"},
       { "SHOW_README_LOCATION", "Le fichier Lisez-moi du produit se trouve dans {0}. "},
       { "CONFIGURATOR_QUESTION", "Souhaitez-vous lancer le Configurateur OnDemand pour supprimer les instances, les services et les t\u00e2ches planifi\u00e9es ?"},
       { "NO_CONFIGURATOR_INFORMATION", "Si votre r\u00e9ponse est Non, les instances, services et t\u00e2ches planifi\u00e9es d\u00e9finis seront laiss\u00e9s tels quels.  Si des services sont d\u00e9finis pour d\u00e9marrer automatiquement, des messages d'erreur peuvent s'afficher au d\u00e9marrage du syst\u00e8me \u00e9tant donn\u00e9 que les programmes pour les services ont \u00e9t\u00e9 d\u00e9sinstall\u00e9s."},
       { "ANSWER_YES", "Oui"},
       { "ANSWER_NO", "Non"},
    };
}
