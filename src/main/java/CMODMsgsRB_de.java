/*
 * Gives the German (de) text for the thirteen CMODMsgsRB keys. getBundle picks this class for
 * German locales such as de_DE when no more specific class exists, and keeps CMODMsgsRB as its
 * parent.
 */
import java.util.ListResourceBundle;

public class CMODMsgsRB_de extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The {n} slots match the base strings' numbering, so one argument list fills either version.
     * The quoted Root in NOT_ROOT is written with escaped double quotes inside the Java literal.
     * The umlauts and ß are literal characters, so the source encoding must represent them.
     */
    static final Object[][] contents =
    {
       // LOCALIZE THIS
       { "PROD_REQ_VER", "Für {0} muss zuerst Version {1} oder höher installiert werden."},
       { "PROD_OS_REQ1", "Das Betriebssystem muss {0} sein."},
       { "PROD_OS_REQ2", "Das Betriebssystem muss {0} oder höher sein."},
       { "PROD_OS_REQ3", "Das Betriebssystem muss {0}, {1} oder {2} sein."},
       { "NOT_ADMIN", "Ihre Benutzer-ID verfügt nicht über die Administratorberechtigung zum Installieren des Produkts."},
       { "NOT_ROOT", "Sie müssen als \"Root\" angemeldet sein, um das Produkt zu installieren."},
       { "VERSION_CHECK_WAIT", "Die Version des installierten Produkts wird geprüft, bitte warten..."},
       { "README_QUESTION", "Möchten Sie die Readme-Datei des Produkts aufrufen?"},
       { "SHOW_README_LOCATION", "Die Readme-Datei des Produkts befindet sich in {0}."},
       { "CONFIGURATOR_QUESTION", "Möchten Sie das OnDemand-Konfigurationsprogramm starten, um Instanzen, Services und geplanten Aufgaben zu löschen?"},
       { "NO_CONFIGURATOR_INFORMATION", "Bei Antwort Nein, bleiben Instanzen, Services und geplanten Aufgaben unverändert. Wurde für einige Services automatisches Starten festgelegt, werden beim Systemstart evtl. Fehler ausgegeben, da die Programme für die Services deinstalliert wurden."},
       { "ANSWER_YES", "Ja"},
       { "ANSWER_NO", "Nein"},
    };
}
