/*
 * Plain result holder for a login callback: statusCode holds one of the three STATUS constants,
 * alongside the account name, numeric id, timestamp and sign; toString prints every field.
 */
package com.talmebex.myapplication.sdk;

/**
 * 登陆界面回调信息类
 */
public class LoginCallbackInfo {

    /**登录成功状态码 0 */
    public final static int STATUS_SUCCESS = 0;
    /**登录失败状态码 -1 */
    public final static int STATUS_FAILURE = -1;
    /**登录中途不操作关闭登录界面，关闭登录界面。 -2 */
    public final static int STATUS_CLOSE_VIEW = -2;

    /** 登录返回状态 0:成功; -1:失败; -2:中途不登录关闭界面 */
    public int statusCode;

    /** 回调描述 */
    public String desc;

    /** 登录账号 */
    public String userName;

    /**用户唯一ID */
    public int userId;

    /** 签名时间戳 */
    public String timestamp;

    /** 签名 */
    public String sign;


    @Override
    public String toString() {
        return "LoginCallbackInfo [statusCode=" + statusCode + ", desc=" + desc
                + ", userName=" + userName + ", userId=" + userId + ", timestamp=" + timestamp
                + ", sign=" + sign + "]";
    }

}
