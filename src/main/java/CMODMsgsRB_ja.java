/*
 * Provides Japanese (ja) text for the thirteen CMODMsgsRB keys. getBundle chooses it for ja
 * locales such as ja_JP and falls back to CMODMsgsRB for keys absent here.
 */
import java.util.ListResourceBundle;

public class CMODMsgsRB_ja extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The Japanese text is stored as literal characters, so the source encoding must hold them.
     * The {0}, {1}, {2} slots keep the base numbering even where word order differs, since
     * MessageFormat places each argument by its index.
     */
    static final Object[][] contents =
    {
       // LOCALIZE THIS
       { "PROD_REQ_VER", "{0} は、最初にインストールするために、バージョン {1} 以上が必要です。"},
       { "PROD_OS_REQ1", " オペレーティング・システムは、{0} である必要があります。"},
       { "PROD_OS_REQ2", " オペレーティング・システムは、{0} 以上である必要があります。"},
       { "PROD_OS_REQ3", " オペレーティング・システムは、{0}、{1}、または {2} である必要があります。"},
       { "NOT_ADMIN", "ご使用のユーザー ID には、この製品をインストールするための「管理者」特権がありません。"},
       { "NOT_ROOT", "この製品をインストールするには、ルートとしてログする必要があります。"},
       { "VERSION_CHECK_WAIT", "インストールされた製品のバージョンを検査中です。お待ちください..."},
       { "README_QUESTION", "製品の README ファイルを表示しますか?"},
       { "SHOW_README_LOCATION", "製品の README ファイルは {0} にあります。"},
       { "CONFIGURATOR_QUESTION", "OnDemand コンフィギュレーターを起動して、インスタンス、サービス、およびスケジュールされたタスクを削除しますか?"},
       { "NO_CONFIGURATOR_INFORMATION", "答えが「いいえ」の場合、定義済みのインスタンス、サービス、およびスケジュールされたタスクはそのまま残ります。  サービスが自動始動に設定されている場合、サービスのプログラムがアンインストールされているので、エラー・メッセージがシステムの始動時に表示されることがあります。"},
       { "ANSWER_YES", "はい"},
       { "ANSWER_NO", "いいえ"},
    };
}
