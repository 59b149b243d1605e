import java.util.ListResourceBundle;

/**
 * French messages. A key missing here falls back to the base CMODMsgsRB.
 */
public class CMODMsgsRB_fr extends ListResourceBundle
{
    /**
     * ListResourceBundle reads this array once and builds its key lookup from it.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents =
    {
       // LOCALIZE THIS
       { "PROD_REQ_VER", "{0} requiert l'installation pr\u201aalable de la version {1} ou sup\u201arieure."},
       { "PROD_OS_REQ1", " Le syst\u0160me d'exploitation doit \u02c6tre {0}."},
       { "PROD_OS_REQ2", " Le syst\u0160me d'exploitation doit \u02c6tre {0} ou une version sup\u201arieure."},
       { "PROD_OS_REQ3", " Le syst\u0160me d'exploitation doit \u02c6tre {0}, {1} ou {2}."},
       { "NOT_ADMIN", "Votre ID utilisateur ne dispose pas des privil\u0160ges administrateur pour installer ce produit. "},
       { "NOT_ROOT", "Vous devez avoir ouvert une session en tant que racine pour installer ce produit. "},
       { "VERSION_CHECK_WAIT", "V\u201arification de la version du produit install\u201a, veuillez patienter..."},
       { "README_QUESTION", "Souhaitez-vous afficher le fichier Lisez-moi du produit ?"},
       { "SHOW_README_LOCATION", "Le fichier Lisez-moi du produit se trouve dans {0}. "},
       { "CONFIGURATOR_QUESTION", "Souhaitez-vous lancer le Configurateur OnDemand pour supprimer les instances, les services et les t\u0192ches planifi\u201aes ?"},
       { "NO_CONFIGURATOR_INFORMATION", "Si votre r\u201aponse est Non, les instances, services et t\u0192ches planifi\u201aes d\u201afinis seront laiss\u201as tels quels.  Si des services sont d\u201afinis pour d\u201amarrer automatiquement, des messages d'erreur peuvent s'afficher au d\u201amarrage du syst\u0160me \u201atant donn\u201a que les programmes pour les services ont \u201at\u201a d\u201asinstall\u201as."},
       { "ANSWER_YES", "Oui"},
       { "ANSWER_NO", "Non"},
    };
}
