/*
 * Runs one Alipay payment on a background thread and reports the outcome to a Handler. The
 * constructor turns the caller's values into a Charge marked "alipay". pay then asks the server
 * for an order, passes its order string to the Alipay SDK, and afterwards asks the server for that
 * order's status. The server's answer, not the SDK result, decides success.
 */
package com.talmebex.myapplication.alipay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.talmebex.myapplication.entity.Charge;
import com.talmebex.myapplication.entity.Result;
import com.talmebex.myapplication.sdk.PaymentCallbackInfo;
import com.talmebex.myapplication.util.GetDataImpl;

import java.util.Map;

/**
 * 支付宝支付: makes the order on the SDK server, pays its order string with the Alipay app, then
 * asks the server whether the order is paid and sends a PaymentCallbackInfo under what.
 */
public class Alipay {
	private Handler callBackHandler;
	private int what;
	private Activity activity;
	private Charge charge;

	public Alipay(Handler callBackHandler, int what, Activity activity, int serverId, String serverName,
			int roleId, String roleName, String extInfo, double amount) {
		this.callBackHandler = callBackHandler;
		this.what = what;
		this.activity = activity;
		charge = new Charge();
		charge.serverId = String.valueOf(serverId);
		charge.server = serverName;
		charge.roleId = String.valueOf(roleId);
		charge.role = roleName;
		charge.callBackInfo = extInfo;
		charge.money = amount;
		charge.attach1 = "alipay";
	}

	public void pay() {
		// A new thread, because the server calls and PayTask.payV2 block and must not run on the
		// UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				GetDataImpl data = GetDataImpl.getInstance(activity);
				Result order = data.charge(charge);
				// Stops with STATUS_NO_ORDER when there is no response, a non-zero resultCode, or
				// no attach0, the key later passed to getPayResult.
				if (order == null || order.resultCode != 0 || order.attach0 == null) {
					// A null order gets the network-failure text; otherwise the server's
					// description is passed on.
					send(PaymentCallbackInfo.STATUS_NO_ORDER, order == null ? "网络连接失败，请检查网络设置" : order.description);
					return;
				}
				// true asks the SDK to show its own loading; the call returns after the user
				// completes or leaves the payment.
				Map<String, String> payResult = new PayTask(activity).payV2(order.attach2, true);
				Result paid = data.getPayResult(order.attach0);
				if (paid != null && paid.resultCode == 0) {
					send(PaymentCallbackInfo.STATUS_SUCCESS, "支付成功");
				} else {
					// When the server does not confirm payment, the SDK's resultStatus and memo
					// are reported instead.
					send(PaymentCallbackInfo.STATUS_FAILURE, "支付宝: " + payResult.get("resultStatus") + " " + payResult.get("memo"));
				}
			}
		}).start();
	}

	private void send(int status, String desc) {
		// Sent from the worker thread; the Handler's looper decides which thread receives the
		// message.
		PaymentCallbackInfo.send(callBackHandler, what, status, desc);
	}
}
