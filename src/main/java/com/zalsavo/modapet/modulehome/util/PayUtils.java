/*
 * Starts an in-app payment through MatrixGameSDKManager. It first fills the SDK's static session
 * from the user's data, then builds a comma-separated pass-through string and calls payment with
 * fixed pay and account types.
 */
package com.zalsavo.modapet.modulehome.util;

import android.content.Context;
import android.os.Handler;

import baselibrary.bean.UserInfoBean;
import baselibrary.utils.ToolsUtil;

import com.talmebex.myapplication.entity.Session;
import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.sdk.MatrixGameSDKManager;
import com.talmebex.myapplication.util.StrUtil;
import com.socks.library.KLog;

public class PayUtils {

    /**
     * Created eagerly and shared. The class keeps no state of its own.
     */
    public static final PayUtils instance = new PayUtils();

    public static PayUtils instance() {
        return instance;
    }

    public void startPay(Handler handler, Context context, double amount, int tariffId, int serverId, int gameId, String orderNo, UserInfoBean bean) {
        initSdk(bean);
        MatrixGameSDKManager manager = MatrixGameSDKManager.getInstance(context);
        MatrixGameAppService.orderType = 1;
        // Rounds to the nearest whole number; for example, 6.5 becomes 7. That value is both the
        // price field in callBackInfo and the amount passed to payment.
        long amount1 = Math.round(amount);
        String channelInfo = ToolsUtil.getChannelInfo();
        //透传参数
        StringBuilder b = new StringBuilder();
        // The field order is server, tariff, price, channel and game. For example, serverId 2,
        // tariffId 101, amount 6.5 and gameId 5 give "2,101,7,<channel>,5".
        b.append(serverId);    //区服
        b.append(",").append(tariffId);        //商品ID
        b.append(",").append(amount1);        //价格
        b.append(",").append(channelInfo);
        b.append(",").append(gameId);
        String callBackInfo = b.toString();
        KLog.d("startPay", "callBackInfo: " + callBackInfo);
        int payType = 1;                   //支付方式
        int accountType = 1;
        manager.payment(handler, 30, context, payType, "moda", accountType, orderNo, callBackInfo, amount1, 1, 0, 1);
    }

    /**
     * Overwrites MatrixGameAppService.mSession on each call. startPay runs it first so that the
     * session is set before payment is requested.
     */
    private void initSdk(UserInfoBean bean) {
        Session session = new Session();
        session.sessionId = bean.getUid();
        session.userName = bean.getNickName();
        session.autoLogin = 0;
        session.email = "";
        session.mobile = "";
        session.key = "";
        session.timestamp = StrUtil.getTimeStamp();
        MatrixGameAppService.mSession = session;
    }
}
