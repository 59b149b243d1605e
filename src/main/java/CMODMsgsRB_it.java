/*
 * Supplies Italian (it) text for the thirteen CMODMsgsRB keys. getBundle picks it for Italian
 * locales, with CMODMsgsRB as the parent for any key missing here.
 */
import java.util.ListResourceBundle;

public class CMODMsgsRB_it extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The accented È, à, ì and é are literal characters, so the source encoding must represent
     * them. NOT_ADMIN and NOT_ROOT end with a trailing space, which stays in the string getString
     * returns. PROD_REQ_VER keeps {0} before {1}, as the base string does.
     */
    static final Object[][] contents =
    {
       // LOCALIZE THIS
       { "PROD_REQ_VER", "{0} richiede prima la versione {1} o superiore da installare."},
       { "PROD_OS_REQ1", " È necessario che il sistema operativo sia {0}."},
       { "PROD_OS_REQ2", " È necessario che il sistema operativo sia {0} o superiore."},
       { "PROD_OS_REQ3", " È necessario che il sistema operativo sia {0}, {1} o {2}."},
       { "NOT_ADMIN", "Questo ID utente non dispone dei privilegi da Amministratore per installare il prodotto. "},
       { "NOT_ROOT", "È necessario essere collegati come root per installare il prodotto. "},
       { "VERSION_CHECK_WAIT", "Verifica della versione del prodotto installato in corso, attendere..."},
       { "README_QUESTION", "Si desidera visualizzare il file readme del prodotto?"},
       { "SHOW_README_LOCATION", "Il file readme del prodotto si trova in {0}."},
       { "CONFIGURATOR_QUESTION", "Si desidera avviare il programma OnDemand Configurator per rimuovere istanze, servizi e attività pianificate?"},
       { "NO_CONFIGURATOR_INFORMATION", "In caso la risposta sia No, le istanze definite, i servizi e le attività pianificate rimarranno invariati.  Se un qualsiasi servizio è impostato su avvio automatico, è possibile che vengano visualizzati dei messaggi di errore durante l'avvio del sistema poiché i programmi dei servizi sono stati disinstallati."},
       { "ANSWER_YES", "Sì"},
       { "ANSWER_NO", "No"},
    };
}
