/*
 * Holds service route strings as compile-time constants: two group prefixes plus three paths
 * appended to them, such as "/home_service/friend_list".
 */
package baselibrary.router;

/**
 * 服务路由
 */
public interface RouterServiceConstant {
    String LOGIN_SERVICE = "/login_service";
    String HOME_SERVICE = "/home_service";

    String SERVICE_USER_INFO = LOGIN_SERVICE +"/user_info";
    String SERVICE_FRIEND_INFO = HOME_SERVICE +"/friend_list";
    String SERVICE_FRIEND_REQUEST_INFO = HOME_SERVICE +"/friend_request_list";
}
