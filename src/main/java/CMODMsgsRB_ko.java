/*
 * Provides Korean (ko) text for the thirteen CMODMsgsRB keys. getBundle chooses it for ko locales,
 * with CMODMsgsRB as the parent.
 */
import java.util.ListResourceBundle;

public class CMODMsgsRB_ko extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Values are looked up by key, so the row order carries no meaning. The {n} numbering must
     * match the base strings for arguments to land correctly.
     */
    static final Object[][] contents =
    {
       // LOCALIZE THIS
       { "PROD_REQ_VER", "{0}은(는) 먼저 {1} 버전 이상이 설치되어 있어야 합니다."},
       { "PROD_OS_REQ1", "운영 체제는 {0}이어야 합니다."},
       { "PROD_OS_REQ2", "운영 체제는 {0} 이상이어야 합니다."},
       { "PROD_OS_REQ3", "운영 체제는 {0}, {1} 또는 {2}이어야 합니다."},
       { "NOT_ADMIN", "사용자 ID가 이 제품을 설치할 수 있는 관리자 특권을 가지고 있지 않습니다."},
       { "NOT_ROOT", "이 제품을 설치하려면 root로 로그인하십시오."},
       { "VERSION_CHECK_WAIT", "설치된 제품 버전을 확인하는 중입니다. 잠시만 기다리십시오..."},
       { "README_QUESTION", "제품 readme 파일을 표시하시겠습니까?"},
       { "SHOW_README_LOCATION", "제품 readme 파일은 {0}에서 찾을 수 있습니다."},
       { "CONFIGURATOR_QUESTION", "인스턴스, 서비스 및 스케줄된 태스크를 제거하기 위해 OnDemand 구성 관리자를 시작하시겠습니까?"},
       { "NO_CONFIGURATOR_INFORMATION", "아니오인 경우, 정의된 인스턴스, 서비스 및 스케줄된 태스크가 그대로 남겨집니다. 서비스가 자동 시작으로 설정된 경우, 해당 서비스에 대한 프로그램이 설치 해제되었기 때문에 시스템 시동 중에 오류 메시지가 표시됩니다."},
       { "ANSWER_YES", "예"},
       { "ANSWER_NO", "아니오"},
    };
}
