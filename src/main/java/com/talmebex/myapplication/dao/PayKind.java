/*
 * Chooses, for one order, between an Alipay payment and a web charge. The constructor keeps the
 * order and role details; shouldPay asks the server on a new thread and posts 1 or -1 to mHandler,
 * whose handleMessage runs on the Looper of the thread that built this object and passes the
 * stored details on to Alipay or WebCharge.
 */
package com.talmebex.myapplication.dao;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talmebex.myapplication.alipay.Alipay;
import com.talmebex.myapplication.entity.Result;
import com.talmebex.myapplication.sdk.WebCharge;
import com.talmebex.myapplication.util.GetDataImpl;

public class PayKind {

		private Handler callBackHandler;// 回调响应
		/**
		 * Not read here; it is passed unchanged to Alipay or WebCharge.
		 */
		private int callBackCount;// 回调线程count数
		private Context context;
		private int serverId;
		private String serverName;
		private int roleId;
		private String roleName;
		private String extInfo;
		private double amount;
		private int type;
		private int isModify;
		/**
		 * Holds the Alipay created by the latest message 1; each new message 1 replaces it.
		 */
		Alipay alipay = null;
		public PayKind(Handler callBackHandler, int callBackCount, Context context, int serverId , String serverName, int roleId, String roleName, String extInfo, double amount, int type, int isModify){
			this.callBackHandler = callBackHandler;
			this.callBackCount = callBackCount;
			this.context = context;
			this.serverId = serverId;
			this.serverName = serverName;
			this.roleId = roleId;
			this.roleName = roleName;
			this.extInfo = extInfo;
			this.amount = amount;
			this.type = type;
			this.isModify = isModify;
		}
		// 根据查询结果选择支付宝支付或网页支付
		private Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Log.d("PayKind", "" + msg.what);
				// Alipay needs an Activity; from any other context the web charge takes the order.
				if (1 == msg.what && context instanceof Activity) {
					alipay = new Alipay(callBackHandler, callBackCount, 
							(Activity)context, serverId, serverName, roleId, roleName, extInfo, amount);
					alipay.pay();
				} else {
					WebCharge.start(callBackHandler, callBackCount, context, serverId, serverName, roleId, roleName, extInfo, amount, type, isModify);
				}
			}
		};
		// 判断是否打开支付宝，如果打开弹出支付宝不然显示旧版支付
		public void shouldPay(final int orderType) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// A null result or any attach0 other than "1" sends -1, which ends in the web
					// charge.
					Result result = GetDataImpl.getInstance(context).isAlipay(orderType);
					if (result != null && "1".equals(result.attach0)) {
						mHandler.sendEmptyMessage(1);
					} else {
						mHandler.sendEmptyMessage(-1);
					}
				}
			}
			).start();
		}
	}
