/*
 * start() keeps the handler and what in static fields and passes the order fields as intent
 * extras. onCreate reads them back through ChargeLayout.getChargeEntity, posts the order on a
 * worker thread and, on the UI thread, loads attach1 or the pay page for the returned order id.
 * Back with no history, the view with id 40001, and a return from WeChatH5PayActivity with result
 * 13 all go through queryResult, and sendAndFinish lets only the first outcome reach the handler.
 * Since the callback is static, a second start() replaces the handler of a page still open.
 */
package com.talmebex.myapplication.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.talmebex.myapplication.entity.Charge;
import com.talmebex.myapplication.entity.Result;
import com.talmebex.myapplication.util.GetDataImpl;
import com.talmebex.myapplication.util.Logger;
import com.talmebex.myapplication.view.ChargeAbstractLayout;

/**
 * Web charge page. It makes the order on the SDK server, shows its pay page
 * (Constants.WEB_PAY_HTML) and hands a page outside the server (WeChat H5 pay) to
 * WeChatH5PayActivity. On leaving it asks the server whether the order is paid and sends a
 * PaymentCallbackInfo to the caller's handler. Like LoginActivity, the callback is static.
 */
public class WebCharge extends Activity implements View.OnClickListener {
	/**
	 * Ties onActivityResult to the pay activity started from the WebView.
	 */
	private static final int REQUEST_WECHAT_H5 = 12;
	private static Handler mCallback;
	private static int mWhatCallback;

	private WebView webView;
	private String orderId;
	/**
	 * Set by the first sendAndFinish, so a later result neither sends a second callback nor
	 * finishes again.
	 */
	private boolean finished;

	public static void start(Handler callback, int what, Context context, int serverId, String serverName,
			int roleId, String roleName, String extInfo, double amount, int type, int isModify) {
		mCallback = callback;
		mWhatCallback = what;
		Intent intent = new Intent(context, WebCharge.class);
		// Required because context may not be an activity, and a non-activity context can only
		// start an activity in a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("serverId", serverId);
		intent.putExtra("serverName", serverName);
		intent.putExtra("roleId", roleId);
		intent.putExtra("roleName", roleName);
		intent.putExtra("extInfo", extInfo);
		intent.putExtra("amount", amount);
		intent.putExtra("type", type);
		intent.putExtra("isModify", isModify);
		context.startActivity(intent);
	}

	/** the order sent to the server */
	private static Charge buildCharge(int serverId, String serverName, int roleId, String roleName,
			String extInfo, double amount, int type) {
		Charge charge = new Charge();
		charge.serverId = String.valueOf(serverId);
		charge.server = serverName;
		charge.roleId = String.valueOf(roleId);
		charge.role = roleName;
		charge.callBackInfo = extInfo;
		charge.money = amount;
		charge.paymentId = type;
		// With no current session the order carries no account name.
		if (MatrixGameAppService.mSession != null) {
			charge.account = MatrixGameAppService.mSession.userName;
		}
		return charge;
	}

	class ChargeLayout extends ChargeAbstractLayout {
		ChargeLayout(Activity activity) {
			super(activity);
			initUI(activity);
			headView.setTitleText("  充值中心");
			// Assigns the outer field, so onCreate can attach its client right after building the
			// layout.
			webView = new WebView(activity);
			webView.getSettings().setJavaScriptEnabled(true);
			mSubject.addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}

		@Override
		public Charge getChargeEntity() {
			Intent i = getIntent();
			return buildCharge(i.getIntExtra("serverId", 0), i.getStringExtra("serverName"),
					i.getIntExtra("roleId", 0), i.getStringExtra("roleName"), i.getStringExtra("extInfo"),
					i.getDoubleExtra("amount", 0), i.getIntExtra("type", 0));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ChargeLayout layout = new ChargeLayout(this);
		setContentView(layout);
		final String filter = GetDataImpl.serverUrl(Constants.FITER);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The filter is checked first, so a server page stays in this WebView even though
				// it is http.
				if (url.contains(filter)) {
					return false;
				}
				// Any other http URL opens in WeChatH5PayActivity for a result; any other scheme
				// goes to an app that handles it, and is only logged if none does.
				if (url.startsWith("http")) {
					Intent intent = new Intent(WebCharge.this, WeChatH5PayActivity.class);
					intent.putExtra("url", url);
					startActivityForResult(intent, REQUEST_WECHAT_H5);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						Logger.d("no app for " + url);
					}
				}
				return true;
			}
		});
		final Charge charge = layout.getChargeEntity();
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Result result = GetDataImpl.getInstance(WebCharge.this).charge(charge);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// resultCode 0 without attach0 still counts as no order, because there
						// would be no id to query later.
						if (result == null || result.resultCode != 0 || result.attach0 == null) {
							sendAndFinish(PaymentCallbackInfo.STATUS_NO_ORDER,
									result == null ? "网络连接失败，请检查网络设置" : result.description);
							return;
						}
						// While orderId is null, leaving reports STATUS_NO_ORDER.
						orderId = result.attach0;
						webView.loadUrl(result.attach1 != null ? result.attach1
								: GetDataImpl.serverUrl(Constants.WEB_PAY_HTML) + "?order=" + orderId);
					}
				});
			}
		}).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 13: the WeChat app took over the payment, so the order may be paid now.
		if (requestCode == REQUEST_WECHAT_H5 && resultCode == 13) {
			queryResult();
		}
	}

	/** asks the server about the order, then sends the callback and finishes */
	private void queryResult() {
		if (orderId == null) {
			sendAndFinish(PaymentCallbackInfo.STATUS_NO_ORDER, "用户取消支付");
			return;
		}
		final String order = orderId;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Result result = GetDataImpl.getInstance(WebCharge.this).getPayResult(order);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// No answer, or any resultCode other than 0, reports STATUS_FAILURE.
						if (result != null && result.resultCode == 0) {
							sendAndFinish(PaymentCallbackInfo.STATUS_SUCCESS, "支付成功");
						} else {
							sendAndFinish(PaymentCallbackInfo.STATUS_FAILURE,
									result == null ? "网络连接失败，请检查网络设置" : result.description);
						}
					}
				});
			}
		}).start();
	}

	private void sendAndFinish(int status, String desc) {
		if (finished) {
			return;
		}
		finished = true;
		// If the handler is null, send drops the info but the page still finishes.
		PaymentCallbackInfo.send(mCallback, mWhatCallback, status, desc);
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == 40001) {
			queryResult();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first walks the WebView history, and only on the first page does it query and
			// close.
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				queryResult();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
