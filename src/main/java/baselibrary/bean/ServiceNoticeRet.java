package baselibrary.bean;

/**
 * Service notice returned by client/version/getNotice. No caller reads it, so it keeps no fields.
 */
public class ServiceNoticeRet {
}
