/*
 * Collects string constants whose values serve as storage key names, such as for the name argument
 * of MMKVConfig's getters and setters. What identifies stored data is the string value, not the
 * Java field name. So renaming a field is harmless, but editing a value leaves anything saved
 * under the old text unreachable. Keys are matched case-sensitively, and several values differ
 * from their field names in spelling or case. Some keys in Constants (uid, token) are separate
 * strings from UID_INT and TOKEN_STRING here and address different entries.
 */
package baselibrary.utils.constants;

public class SPConstant {

    public static final String NUM_COIN = "num_coin";//金币数量
    public static final String NUM_DANMU = "num_danmu";//弹幕数量
    public static final String NUM_ACC = "num_acc";
    public static final String LOGIN_IN_FLAG = "LOGIN_IN_FLAG";
    public static final String UNREAD_MSG_COUNT_SYS = "sys_msg_count";
    public static final String P_LAT = "p_lat";//纬度
    public static final String P_LNG = "p_lng";   //经度
    public static final String USER_INFO_DATA_JSON = "user_info_data_json";//用户信息json
    /**
     * The stored key is login_json, not a form of the field name, so searches by the field name
     * will not find it in saved data.
     */
    public static final String LOGIN_SUCCES_DATA_JSON = "login_json";//登陆返回的json
    public static final String FILTER_SEX = "filter_sex"; //附近找人过滤条件 性别
    public static final String FILTER_AGE = "filter_age";//附近找人过滤条件 年龄
    public static final String FILTER_ON_EYE = "filter_on_eye";  //附近找人过滤条件 在线
    public static final String VOICE_PATH = "Voice_path";  //保存录音地址
    public static final String AUDIO_UPLOAD = "audio_upload";  //音频第三方地址
    public static final String VIDEO_UPLOAD = "video_upload";  //视频第三方地址
    public static final String NOTIFICATION_PERMISSION_ON = "is_notify_on";  //通知开关
    public static final String LOCATION_ON = "is_location_on";  //位置开关
    public static final String ALLOW_CHAT_ON = "is_allow_chat";  //允许聊天开关
    public static final String GAME_SOUND_ON = "is_game_sound_on";  //动画声音开关
    public static final String WX_OPEN_ID = "wx_open_id";  //微信校验码


    /**
     * Value starts with a capital V, unlike video_price below; a lookup written as voice_price
     * would miss it.
     */
    public static final String VOICE_PRICE = "Voice_price";  //声音价格
    public static final String VIDEO_PRICE = "video_price";  //视频价格

    public static final String NUM_EYE_MATCH = "num_eye_match"; //眼神匹配

    public static final String PHONE_NUMBER = "phone_num";   //手机号

    /**
     * The value is login_type, which is a different key from Constants.LOGIN_TYPE_* codes; those
     * are the values one would store under it.
     */
    public static final String TYPE_LOGIN_IN = "login_type";  //登录类型

    public static final String CATEGORY_JSON_VERSION = "category_json_version";  //分类版本号
    public static final String CATEGORY_2_SQL = "category_2_sql";  //分类是否存数据库成功
    public static final String APP_HELPER_UNREAD_MSG_COUNT = "app_helper_unread_count";  //助手未读数
    public static final String SHOULD_SHOW_ANONYMOUS_TIPS = "should_show_anonymous_tips";
    public static final String TOTAL_ANONYMOUS_UNREAD_COUNT = "total_anonymous_msg_count";
    public static final String LOCAL_ANONYMOUS_LIST = "local_anonymous_list";
    /**
     * Key text and field name differ (stick_top vs STICK_TOP); only the value string matters for
     * lookups.
     */
    public static final String LOCAL_STICK_TOP_MAP = "local_stick_top_map";   //置顶聊天
    public static final String LOCAL_INVALID_CHAT_LIST = "local_invalid_chat_list";    //暂不显示的(举报后)
    public static final String IS_NEW_USER = "new_user";  //新用户
    public static final String LOCAL_COMMON_PHRASES = "local_common_phrases"; //收藏常用语
    public static final String ACCOUNT_CALL_WITH = "current_call_with"; //当前通话的账号
    public static final String APP_DIED_WITHOUT_SAVE_STATE = "app_died_without_save_state";//应用没有保存数据就死掉
    public static final String AGAIN_BOOLEAN = "again_boolean";
    public static final String USER_NAME_STRING = "user_name_string";
    public static final String IS_FIRST_USE_BOOLEAN = "is_first_use_boolean";
    public static final String USER_TYPE_INT = "user_type_int"; //用户类型
    /**
     * Value mixes case as uId_int, so it must be copied exactly rather than retyped.
     */
    public static final String UID_INT = "uId_int";
    public static final String TOKEN_STRING = "token_string";
    public static final String KEY_MY_CP_UID = "my_cp_uid";//我的cp玩家uid
    public static final String SHOULD_SHOW_ME_GUIDE = "should_show_profile_guide";//是否显示个人页引导
    public static final String SHANYAN_AVAILABLE = "SHANYAN_AVAILABLE";//闪验是否可用
    public static final String LOCAL_IMAGE_WALL_HEIGHT_ARRAY = "local_image_wall_height_array";
    /**
     * The field is KEY_ICON and the stored key is key_icon; both spellings refer to the same entry
     * only through this constant.
     */
    public static final String KEY_ICON = "key_icon"; // 桌面应用非常驻图标开关
}
