/*
 * Gives the Spanish (es) text for the same thirteen CMODMsgsRB keys. getBundle chooses it for es
 * locales and leaves CMODMsgsRB as the parent for anything missing here.
 */
import java.util.ListResourceBundle;

public class CMODMsgsRB_es extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Letters such as á, í and the opening ¿ are written literally, so the source must be compiled
     * with an encoding that holds them. The PROD_OS_REQ texts keep the base bundle's leading space
     * and its {0}, {1}, {2} slot order.
     */
    static final Object[][] contents =
    {
       // LOCALIZE THIS
       { "PROD_REQ_VER", "{0} requiere que se instale primero la versión {1} o posterior."},
       { "PROD_OS_REQ1", " El sistema operativo debe ser {0}."},
       { "PROD_OS_REQ2", " El sistema operativo debe ser {0} o posterior."},
       { "PROD_OS_REQ3", " El sistema operativo debe ser {0}, {1} o {2}."},
       { "NOT_ADMIN", "Su ID de usuario no tiene privilegios de Administrator para instalar este producto."},
       { "NOT_ROOT", "Debe iniciar la sesión como root para instalar este producto."},
       { "VERSION_CHECK_WAIT", "Comprobando la versión instalada del producto. Por favor, espere..."},
       { "README_QUESTION", "¿Desea visualizar el archivo readme del producto?"},
       { "SHOW_README_LOCATION", "El archivo readme del producto se encuentra en {0}."},
       { "CONFIGURATOR_QUESTION", "¿Desea ejecutar el Configurador de OnDemand para eliminar instancias, servicios y tareas planificadas?"},
       { "NO_CONFIGURATOR_INFORMATION", "Si la respuesta es No, las instancias, los servicios y las tareas planificadas definidas no se tocarán.  Si algún servicio tiene un inicio automático, se mostrarán mensajes de error durante el arranque del sistema porque se han desinstalado los programas de dichos servicios."},
       { "ANSWER_YES", "Sí"},
       { "ANSWER_NO", "No"},
    };
}
