/*
 * Holds page route paths as String constants in an interface, so each is implicitly public static
 * final and compile-time constant. A few group prefixes come first, and every page path is built
 * by appending a segment to one of them. For example, PAGE_LOGIN becomes
 * "/login_activity/login_page". Renaming a prefix therefore changes every path built from it.
 */
package baselibrary.router;

/**
 * 页面路由
 */

public interface RouterPageConstant {

    //main
    String APP_ACTIVITY = "/moda_activity";
    /**
     * Prefix for the login pages, from PAGE_START through PAGE_GUIDE.
     */
    String LOGIN_MODULE = "/login_activity";
    String MESSAGE_MODULE = "/message_activity";
    String HOME_MODULE = "/home_activity";

    //fragment
    String FRAGMENT = "/fragment";
    /**
     * This prefix has an upper-case segment, unlike the lower-case ones above, so every ME_MODULE
     * path starts with "/ME_MODULE", as in "/ME_MODULE/page_me".
     */
    String ME_MODULE = "/ME_MODULE";

    //page
    String PAGE_START = LOGIN_MODULE + "/start_page";
    String PAGE_LOGIN_LITE = LOGIN_MODULE + "/login_lite_page";
    String PAGE_LOGIN = LOGIN_MODULE + "/login_page";
    String PAGE_BIND = LOGIN_MODULE + "/bind_page";
    String PAGE_NEW_USER = LOGIN_MODULE + "/new_user_page";
    String PAGE_NEW_USER1 = LOGIN_MODULE + "/new_user_page1";
    String PAGE_NEW_USER2 = LOGIN_MODULE + "/new_user_page2";
    String PAGE_GUIDE = LOGIN_MODULE + "/new_guide";

    String PAGE_HOME = HOME_MODULE + "/home_page";
    String PAGE_TOPIC = HOME_MODULE + "/topic_page";
    String PAGE_PUBLISH = HOME_MODULE + "/publish_page";
    String PAGE_LOVER = HOME_MODULE + "/lover_page";
    /**
     * Unlike its neighbours, this path sits under MESSAGE_MODULE, giving
     * "/message_activity/message_page".
     */
    String PAGE_MESSAGE = MESSAGE_MODULE + "/message_page";

    String PAGE_ME = ME_MODULE + "/page_me";
    String PAGE_USER_INFO = ME_MODULE + "/page_userinfo";
    String PAGE_SETTINGS = ME_MODULE + "/page_settings";
    String PAGE_FEED_BACK = ME_MODULE + "/page_feedback";
    String PAGE_MY_PHOTO = ME_MODULE + "/page_my_photo";
    String PAGE_MY_TAG = ME_MODULE + "/page_my_tag";

    String PAGE_BIND_ACCOUNT = ME_MODULE + "/page_bind_account";
    /**
     * This path is built from APP_ACTIVITY, not ME_MODULE like the lines around it, giving
     * "/moda_activity/about_page".
     */
    String ABOUT_PAGE = APP_ACTIVITY + "/about_page";
    String PAGE_MY_GOLD = ME_MODULE + "/page_my_gold";
    String PAGE_MAIL_BOX = ME_MODULE + "/page_mail_box";
    String PAGE_ENTITY_REWARD = ME_MODULE + "/page_entity_reward";
    String PAGE_WITHDRAW = ME_MODULE + "/page_withdraw";
    String PAGE_TRANSACTION = ME_MODULE + "/page_transaction";

    /**
     * Both friend pages live under MESSAGE_MODULE, for example "/message_activity/friend_list".
     */
    String PAGE_MESSAGE_FRIEND_LIST = MESSAGE_MODULE + "/friend_list";
    String PAGE_IN_FRIEND = MESSAGE_MODULE + "/friend_in_page";


    //mine module
    String PAGE_MISSION = ME_MODULE + "/page_mission";

    /**
     * Although these follow the mine-module comment, they are built from HOME_MODULE, for example
     * "/home_activity/flag_decoration".
     */
    String PAGE_DECORATION = HOME_MODULE + "/flag_decoration";
    String PAGE_SILK_TREE = HOME_MODULE + "/flag_silk_tree";
    String PAGE_TALK_DETAIL = HOME_MODULE+"/talk_detail_page";
    /**
     * Dialog routes share the HOME_MODULE prefix with ordinary pages; nothing in the path itself
     * marks them as dialogs.
     */
    String PAGE_NOTICE_DIALOG = HOME_MODULE+"/notice_dialog";
    String PAGE_SKIN_DIALOG = HOME_MODULE+"/skin_dialog";
    String PAGE_FLAG = HOME_MODULE+"/flag_page";
    String PAGE_OPEN_NOTICE_DIALOG = HOME_MODULE+"/open_notice_dialog";
    String PAGE_WARN = HOME_MODULE + "/warn_page";
    String PAGE_GUEST = HOME_MODULE + "/guest_page";

    String PAGE_PRICE_SETTING = ME_MODULE + "/page_price_setting";
    /**
     * Segments here can differ from the constant names, for example PAGE_EDIT_XINXUAN maps to
     * "/ME_MODULE/page_xinxuan" with no "edit" part.
     */
    String PAGE_XIAOENAI = ME_MODULE + "/page_xiaoenai";
    String PAGE_EDIT_ZHENXINDA = ME_MODULE + "/page_edit_zhenxinda";
    String PAGE_INVITE = ME_MODULE + "/page_invitation";
    String PAGE_EDIT_XINXUAN = ME_MODULE + "/page_xinxuan";
    String PAGE_EDIT_KUOLIETIE = ME_MODULE + "/page_edit_klt";
    String PAGE_ANONYMOUS_TALK = ME_MODULE + "/page_anonymous_talk";

    String PAGE_LEAVE_BOARD = ME_MODULE + "/page_leave_board";
    String PAGE_LEAVE_DETAIL = ME_MODULE + "/page_leave_detail";
    String PAGE_QUESTION_TA = ME_MODULE + "/page_question_ta";
    /**
     * The constant name and the path segment differ: PAGE_QUESTION_ME resolves to
     * "/ME_MODULE/page_liaowo".
     */
    String PAGE_QUESTION_ME = ME_MODULE + "/page_liaowo";
    String PAGE_QUESTION_HISTORY = ME_MODULE + "/page_question_history";
    String PAGE_DOUDOU = ME_MODULE + "/page_doudou";
    String PAGE_DOU_ABOUT = ME_MODULE + "/page_about_dou";
    String PAGE_COUPLE_REQUESTS = ME_MODULE + "/page_cp_request";
    String PAGE_COUPLE_MISSION = ME_MODULE + "/page_couple_mission";
    String PAGE_COUPLE_SPACE_SET = ME_MODULE + "/page_couple_space_set";
    String PAGE_PETS_ADOPT = ME_MODULE + "/page_pets_adopt";//领养宠物
    String PAGE_PET_TRACE = ME_MODULE + "/page_pet_trace";
    /**
     * The cp request dialog route also uses the ME_MODULE prefix, giving
     * "/ME_MODULE/page_cp_request_dialog".
     */
    String PAGE_CP_REQUEST_DIALOG = ME_MODULE + "/page_cp_request_dialog";
    String PAGE_EDIT_PROFILE = ME_MODULE + "/edit_profile";
    String PAGE_SEARCH = ME_MODULE + "/page_search";
}
