package baselibrary.bean;

/**
 * Service notice returned by client/version/getNotice (no caller reads its fields yet).
 */
public class ServiceNoticeRet {

    private String title;
    private String content;
}
