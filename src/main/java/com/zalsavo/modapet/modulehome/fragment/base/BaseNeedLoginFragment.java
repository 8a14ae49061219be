/*
 * Runs a third-party social login from a bottom-sheet panel and hands the collected profile to a
 * subclass for the server login. setLoginClickListener wires the QQ and WeChat buttons, through
 * the agreement checkbox, to loginReg. loginReg checks the client is installed, then authorization
 * fetches the profile into the shared fields, hides the sheet and calls loginBySocialPlatform.
 * That method packs the fields into a map for the abstract doLogin, and handleLogin stores the
 * returned token and uid. setSheetBehaviorListener must run before any login, because every auth
 * callback calls setState on behavior.
 */
package com.zalsavo.modapet.modulehome.fragment.base;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import baselibrary.bean.UserInfoBean;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.mmkv.MMKVConfig;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class BaseNeedLoginFragment extends BaseLazyBindingFragmentation {

    /**
     * Null until setSheetBehaviorListener assigns it. The auth callbacks and the panel state both
     * go through it.
     */
    protected BottomSheetBehavior<NestedScrollView> behavior;
    /**
     * Starts at 4, the same value getLoginType returns for a platform it does not map, and is
     * overwritten on each successful authorization.
     */
    private int type = 4;
    /**
     * openId, nickName and avatar are written in onComplete and read in loginBySocialPlatform, so
     * each login sends whatever the last callback left in them.
     */
    private String openId = "";
    private String nickName = "";
    /**
     * Only the non-Sina branch sets avatar, so a Sina login sends the value from an earlier login,
     * or "" if there was none.
     */
    private String avatar = "";
    /**
     * 1 when the platform's gender value is "男", otherwise 2, and 0 before any authorization.
     */
    private int sex;

    /**
     * Binds behavior to the given sheet and hides loginRoot whenever the sheet ends up hidden or
     * collapsed. The expanded, dragging, settling and half-expanded states leave loginRoot
     * untouched.
     */
    protected void setSheetBehaviorListener(NestedScrollView loginSheet, View loginRoot) {
        behavior = BottomSheetBehavior.from(loginSheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState){
                    case BottomSheetBehavior.STATE_HIDDEN:
                        loginRoot.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        loginRoot.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Requests the user profile from the share SDK for the given platform. Success fills the
     * fields and starts the login, while error and cancel only hide the sheet.
     */
    private void authorization(SHARE_MEDIA platform) {
        UMShareAPI.get(mContext).getPlatformInfo(_mActivity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }


            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                type = getLoginType(platform);
                String sex = data.get("gender");
                // Any value other than "男", including an empty one, is stored as 2.
                if (sex.equals("男")) {
                    BaseNeedLoginFragment.this.sex = 1;
                } else {
                    BaseNeedLoginFragment.this.sex = 2;
                }
                // Sina returns its profile under different keys, so the openId is built by joining
                // idstr and id with an underscore: idstr "abc" and id "123" give "abc_123".
                if (platform == SHARE_MEDIA.SINA) {
                    String province = data.get("location");
                    String access_token = data.get("status");
                    String uid = data.get("id");
                    String idStr = data.get("idstr");
                    openId = idStr + "_" + uid;
                    Log.i("openid", openId);
                    nickName = data.get("screen_name");//昵称 新浪登录后返回是这个字段
                } else {
                    openId = data.get("openid");
                    nickName = data.get("name");//昵称
                    String province = data.get("city");
                    avatar = data.get("iconurl");//头像
                }
                KLog.v("nickName=" + nickName
                        + "avatar=" + avatar
                        + "sex=" + BaseNeedLoginFragment.this.sex
                        + "type=" + type
                        + "openId=" + openId);
                // Turns auth-on-get-user-info back off after the profile is read, undoing the true
                // setting made in loginReg.
                UMShareConfig umShareConfig = new UMShareConfig();
                umShareConfig.isNeedAuthOnGetUserInfo(false);
                UMShareAPI.get(mContext).setShareConfig(umShareConfig);
                // The sheet is hidden before the login request starts, so the panel closes whether
                // or not doLogin succeeds.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                loginBySocialPlatform();

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Timber.e("platform=" + platform + ", action=" + action + ", Throwable=" + t.toString());
                t.printStackTrace();
                ToastUtils.show("授权失败");
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            }
        });
    }

    protected void loginReg(SHARE_MEDIA platform) {
        // The not-installed message is built for every call but shown only when the install check
        // fails. A platform other than QQ or WEIXIN gets no name between the two fragments.
        StringBuilder tipMsg = new StringBuilder("尚未安装");
        if (platform == SHARE_MEDIA.QQ) {
            tipMsg.append("QQ");
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            tipMsg.append("微信");
        }
        tipMsg.append("客户端");
        // Authorization is attempted only if the platform's client app is installed on the device;
        // otherwise only the toast is shown.
        if (UMShareAPI.get(mContext).isInstall(_mActivity, platform)) {
            UMShareConfig config = new UMShareConfig();
            // Makes the SDK authorize before returning user info. onComplete switches this back
            // off.
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(mContext).setShareConfig(config);
            authorization(platform);
        } else {
            ToastUtils.show(tipMsg);
        }
    }

    /**
     * Called by handleLogin once the login data has been stored and posted.
     */
    protected abstract void hidePanel();

    /**
     * Sends the values from the last authorization, plus the app channel, under the keys the
     * subclass's login request receives.
     */
    private void loginBySocialPlatform() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("openId", openId);
        map.put("socialType", type);
        map.put("nickName", nickName);
        map.put("avatarUrl", avatar);
        map.put("sex", sex);
        map.put("channel",ToolsUtil.getChannelInfo());
        doLogin(map);
    }

    /**
     * Subclasses perform the server login with this map. handleLogin is the method that takes the
     * resulting UserInfoBean.
     */
    protected abstract void doLogin(HashMap<String, Object> map);

    /**
     * Writes the token and uid under the same keys to both the SharedPreferences helper and MMKV,
     * so code reading either store sees the new login.
     */
    protected void handleLogin(UserInfoBean loginData) {
        SharedPreferenceLess.$put("token_string", loginData.getLoginToken());
        SharedPreferenceLess.$put("uId_int", loginData.getUid());

        MMKVConfig.putString("token_string", loginData.getLoginToken());
        MMKVConfig.putInt("uId_int", loginData.getUid());
        KLog.v("登录信息loginData：" + loginData);
        // postValue lets both LiveData updates be issued from a background thread, with delivery
        // on the main thread.
        userInfoViewModel.userInfoBeanMld.postValue(loginData);
        LiveDataBus.get().with("LIVE_CHANGE_USER").postValue(loginData);
        hidePanel();
        // Only a user the server flags as new (getIsNew() == 1) gets the coin reward dialog, after
        // the panel is hidden.
        if (loginData.getIsNew() == 1) {
            DialogPannel.getInstance().showCoinRewardDialog(getFragmentManager());
        }
    }

    /**
     * Builds the agreement sentence with two colored clickable spans, each opening its agreement
     * page in WebViewActivity. create() applies the result to tvProtocol.
     */
    protected void protocolText(TextView tvProtocol) {
        SpanUtils.with(tvProtocol)

                .append("我已阅读并同意")
                .setForegroundColor(ColorUtils.string2Int("#303233"))

                .append("《用户协议》")
                .setForegroundColor(ColorUtils.string2Int("#25AFF5"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        gotoUserProtocol();
                    }
                })

                .append("和")
                .setForegroundColor(ColorUtils.string2Int("#303233"))
                .append("《隐私协议》")
                .setForegroundColor(ColorUtils.string2Int("#25AFF5"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        gotoPrivateProtocol();
                    }
                })
                .create();
    }

    private void gotoUserProtocol() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("NAVIGATE_URL", "http://www.sample-host.example/regProtocol");
        _mActivity.startActivity(intent);
    }

    private void gotoPrivateProtocol() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("NAVIGATE_URL", "http://www.sample-host.example/private.html");
        _mActivity.startActivity(intent);
    }

    /**
     * The checkbox is read on each click, so ticking it after setup takes effect immediately.
     * throttleFirst drops repeat taps within one second, and AutoDispose ends both subscriptions
     * at ON_DESTROY.
     */
    protected void setLoginClickListener(View qq,View weixin,TextView agreement,CheckBox agreeCb){
        RxView.clicks(qq)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    if(agreeCb.isChecked()){
                        loginReg(SHARE_MEDIA.QQ);
                    } else {
                        ToastUtils.show("请阅读并勾选条款");
                    }

                });

        RxView.clicks(weixin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit ->  {
                    if(agreeCb.isChecked()){
                        loginReg(SHARE_MEDIA.WEIXIN);
                    } else {
                        ToastUtils.show("请阅读并勾选条款");
                    }

                });



        protocolText(agreement);
    }

    /**
     * Maps the platform to the server's social type: WEIXIN 1, SINA 2, QQ 3. Any other platform
     * keeps the default 4.
     */
    private int getLoginType(SHARE_MEDIA platform) {
        int type = 4;
        switch (platform) {
            case WEIXIN:
                type = 1;
                break;
            case QQ:
                type = 3;
                break;
            case SINA:
                type = 2;
                break;
        }
        return type;
    }
}
