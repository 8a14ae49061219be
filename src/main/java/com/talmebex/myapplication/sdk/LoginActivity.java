/*
 * Runs the login screen. It picks a landscape or portrait login layout and fills it from
 * MatrixGameAppService.mSession when that exists. Screens are kept on a view stack: each push
 * replaces the content view, and Back pops one. Clicks are routed by view id into input checks and
 * then one of three AsyncTasks (login, register, quick login); each shows a cancellable dialog and
 * calls onPostLogin on success. onPostLogin builds a LoginCallbackInfo, may first show a
 * bind-phone screen, and then sendCallbackInfo posts the info to the static Handler given to
 * start. Closing without a result posts status -2 instead.
 */
package com.talmebex.myapplication.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmebex.myapplication.adapter.OptionsAdapter;
import com.talmebex.myapplication.entity.Result;
import com.talmebex.myapplication.entity.Session;
import com.talmebex.myapplication.entity.TSession;
import com.talmebex.myapplication.h_view.H_LoginLayout;
import com.talmebex.myapplication.h_view.LoginLayoutBase;
import com.talmebex.myapplication.uicontrols.LeygameToast;
import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.GetDataImpl;
import com.talmebex.myapplication.util.Logger;
import com.talmebex.myapplication.util.NetworkImpl;
import com.talmebex.myapplication.util.Utils;
import com.talmebex.myapplication.view.BindingMobilePhoneSelectView;
import com.talmebex.myapplication.view.Loading;
import com.talmebex.myapplication.view.LoginLayout;
import com.talmebex.myapplication.view.RegisterHttpServiceLayout;
import com.talmebex.myapplication.view.RegisterLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	/** View栈*/
	private Stack<View> mViewStack = new Stack<View>();
	/**
	 * Set by start before launch and passed as the last constructor argument of both login
	 * layouts; being static, each start call overwrites it for any later instance.
	 */
	private static boolean mAuto;
	private LoginLayoutBase loginLayout;
	/**
	 * Receives every LoginCallbackInfo message; when null, onPostLogin does nothing and closeLogin
	 * sends nothing.
	 */
	private static Handler mCallback;
	/**
	 * Copied into msg.what of every callback message, success or close.
	 */
	private static int mWhatCallback;
	private RegisterHttpServiceLayout leygameSerivceLayout;
	
	private RegisterLayout registerLayout;
	private BindingMobilePhoneSelectView bindingMobilePhoneSelectView = null;
	private PopupWindow selectPopupWindow;
	private ListView listView;
	private OptionsAdapter adapter;
	/**
	 * Width given to the saved-account popup, read from the login layout's group view on first
	 * window focus.
	 */
	private int pwidth;
	/**
	 * Same list object the adapter shows; mHandler and onItemClick change it in place and then
	 * call notifyDataSetChanged.
	 */
	private List<Session> list;
	private TSession tSession;
	/**
	 * False until the popup is built; onClick will not open the dropdown before then, since
	 * selectPopupWindow would still be null.
	 */
	private boolean flag = false;
	private Loading loading;
	/**
	 * Success info built by onPostLogin; while null, sendCallbackInfo falls back to closeLogin.
	 */
	private LoginCallbackInfo lbi;
	public OpenOrCloseBind openOrCloseBind;
	
	/**
	 * Must be called instead of a plain Intent so the callback fields are set before onCreate
	 * reads them; NEW_TASK lets a non-Activity context start it.
	 */
	public static void start(Context context, Handler callback, int what, boolean isAuto) {
		mCallback = callback;
		mWhatCallback = what;
		mAuto = isAuto;
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, LoginActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The second layout argument is true only when a session exists, and only then are the account
	 * and password fields filled from it.
	 */
	private void init(){
		int ori = getResources().getConfiguration().orientation;     //获取屏幕方向
        loginLayout = null;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
        	Logger.d("ORIENTATION_LANDSCAPE");
        	if (MatrixGameAppService.mSession == null) {
        		Logger.d("数据库中没有数据");
        		loginLayout = new H_LoginLayout(this, false, mAuto);
        	} else {
        		Logger.d("MatrixGameAppService.mSession: " + MatrixGameAppService.mSession + ", userName: " + MatrixGameAppService.mSession.userName);
        		loginLayout = new H_LoginLayout(this, true, mAuto);
        		loginLayout.setAccount(MatrixGameAppService.mSession.userName);
        		loginLayout.setPassWord(MatrixGameAppService.mSession.password);
        	}
        	
        } else {
        	Logger.d("ORIENTATION_PORTRAIT");
        	if (MatrixGameAppService.mSession == null) {
        		Logger.d("MatrixGameAppService.mSession: " + MatrixGameAppService.mSession);
        		loginLayout = new LoginLayout(this, false, mAuto);
        	} else {
        		Logger.d("MatrixGameAppService.mSession: " + MatrixGameAppService.mSession + 
        				", userName: " + MatrixGameAppService.mSession.userName);
        		loginLayout = new LoginLayout(this, true, mAuto);
        		loginLayout.setAccount(MatrixGameAppService.mSession.userName);
        		loginLayout.setPassWord(MatrixGameAppService.mSession.password);
        	}
        }
		loginLayout.setOnClickListener(this);
		// Pushed first, this layout is the stack's bottom view; popViewFromStack never removes it,
		// so Back from here closes the login.
		pushView2Stack(loginLayout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs the body once at most, because it sets flag to true; popup setup is done here
		// rather than in onCreate.
		while(!flag) {
			initWedget();
			flag = true;
		}
	}
	private void initWedget() {
		pwidth = loginLayout.groupView.getLayoutWidth();
		initPopuWindow();
	}
	
	private void initPopuWindow() {
		tSession = TSession.getInstance(this);
		// A null result gives an empty list, so the dropdown check in onClick just finds zero
		// entries; otherwise the saved order is reversed for display.
		if(tSession.getAllNotRepeatSession() == null) {
			list = new ArrayList<Session>();
		}else {
			list = tSession.getAllNotRepeatSession();
			Collections.reverse(list);
		}
		listView = new ListView(this);
		listView.setDivider(new ColorDrawable(0x22b6b6b6));
		listView.setBackgroundDrawable(BitmapCache.getNinePatchDrawable(this, "menu_dropdown_panel_actionbar.9.png"));
		listView.setDividerHeight(2);
		listView.setCacheColorHint(0);
		listView.setSelector(android.R.color.transparent);
		// handleMessage reads msg.what as the row index to remove and msg.obj as that row's
		// Session, so messages sent to mHandler must carry both.
		adapter = new OptionsAdapter(this, mHandler, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The final true makes the popup focusable.
		selectPopupWindow = new PopupWindow(listView, pwidth, LayoutParams.WRAP_CONTENT, true);
	}
	
	public void dismiss() {
		PopupWindow win = selectPopupWindow;
		// Calling dismiss on a popup that is null or hidden is skipped, so this is callable at any
		// time.
		if (win != null && win.isShowing())
			selectPopupWindow.dismiss();
	}
	
	/**
	 * Earlier views stay on the stack below the new one, so Back can return to them in reverse
	 * push order.
	 */
	public void pushView2Stack(View view) {
		if (mViewStack.size() > 0) {
			mViewStack.peek().clearFocus();
		}
		mViewStack.push(view);
		setContentView(view);
		view.requestFocus();
	}
	
	/**
	 * 将当前视图弹出
	 * @return 弹出后栈顶的View，栈中只剩一个View时返回null
	 */
	private View popViewFromStack() {
		// With only the root view left the stack is left unchanged and null is returned, which
		// onBackPressed takes as a request to close.
		if (mViewStack.size() > 1) {
			View v = mViewStack.pop();
			v.clearFocus();
			
			View up = mViewStack.peek();
			setContentView(up);
			up.requestFocus();
			System.gc();
			return up;
		} else {
			System.gc();
			return null;
		}
	}
	
	@Override
	public void onBackPressed() {
		View v = popViewFromStack();
		// Null means the root login layout was showing: the host is told the user closed the
		// screen (status -2) before the activity ends.
		if (v == null) {
			closeLogin();
			finish();
		} else {
			LoginActivity.this.setContentView(v);
			v.requestFocus();
		}
	}
	
	/**
	 * Removes the row first, then the database entry. Example: list [a, b] with "b" typed, delete
	 * row 1: one entry remains, so the inputs stay. They are cleared only when the last entry goes
	 * and it matches the typed account.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			list.remove(msg.what);//更新listview需要
			Session session = (Session) msg.obj;
			if(session.userName.trim().equals(loginLayout.mInputAccount.getText().toString().trim()) && list.size() < 1) {
				loginLayout.mInputAccount.setText("");
				loginLayout.mInputPW.setText("");
			}
			
			// Saved sessions are keyed by Utils.encode of the user name, the same key onItemClick
			// uses.
			tSession.removeSessionByAccountId(Utils.encode(session.userName));//更新数据库需要
			adapter.notifyDataSetChanged();
			dismiss();
		};
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 79:
			// 显示已保存帐号的下拉列表
			if(flag) {
				if(list != null && list.size() > 0) {
					popupWindwShowing();
				}
			}
			break;
		case 2002:
			// 注册页面提交注册
			if (!NetworkImpl.isNetworkConnected(this)) {
				Utils.toastInfo(this, "网络连接失败，请检查网络设置");
				return;
			}
			
			String user = registerLayout.getInputUserName();
			String pw = registerLayout.getInputUserPwd();
			Pair<Boolean, String> statusCode = Utils.validUserName(user);
			if (!statusCode.first) {
				toast(statusCode.second);
				return;
			}
			// Example: "123456" matches and is rejected, while "abc123" does not match and goes
			// on.
			if (user.trim().matches("^[0-9]+$")) {
				toast("帐号不能为纯数字");
				return;
			}
			statusCode = Utils.validPassWord(pw);
			if (!statusCode.first) {
				toast(statusCode.second);
				return;
			}
			SharedPreferences share = registerLayout.sharedPreferences;
			// Defaults to true, so a missing preference counts as accepted.
			boolean isReadWord = share.getBoolean("isReadWord", true);
			if (!isReadWord) {
				toast("请选择星辰用户服务协议");
				return;
			}
			new RegisterTask(this, user, pw).execute();
			break;
		case 2003:
	    case 2004:
	    	// 显示用户服务协议页面
	    	RegisterHttpServiceLayout r = new RegisterHttpServiceLayout(this);
	    	leygameSerivceLayout = r;
	    	// Pushed on the stack, so Back returns to the register form.
	    	pushView2Stack(leygameSerivceLayout);
			break;
		case 175:
			// 已输入帐号且无当前会话时直接注册，否则跳转到注册页面
			String user1 = loginLayout.getAccount();
			String pw1 = loginLayout.getPassWord();
			// An existing session or an empty account opens the full register form; only typed
			// credentials with no session go straight to RegisterTask, with the network checked
			// last.
			if (MatrixGameAppService.mSession != null || user1 == null || user1.length() == 0) {
				registerLayout = new RegisterLayout(this);
				registerLayout.setOnClickListener(this);
				pushView2Stack(registerLayout);
			} else {
				Pair<Boolean, String> statusCode1 = Utils.validUserName(user1);
				if (!statusCode1.first) {
					toast(statusCode1.second);
					return;
				}
				if (user1.trim().matches("^[0-9]+$")) {
					toast("帐号不能为纯数字");
					return;
				}
				if (pw1 == null || pw1.length() == 0) {
					toast("请输入密码");
					return;
				}
				statusCode1 = Utils.validPassWord(pw1);
				if (!statusCode1.first) {
					toast(statusCode1.second);
					return;
				}
				if (!NetworkImpl.isNetworkConnected(this)) {
					Utils.toastInfo(this, "网络连接失败，请检查网络设置");
					return;
				}
				new RegisterTask(LoginActivity.this, user1, pw1).execute();
			}
			
			break;
		case 4687:
			// With no lbi yet, sendCallbackInfo sends the -2 close message instead of a success.
			sendCallbackInfo();
			finish();
			break;
		case 127:
			// 使用输入的帐号密码登录
			String account = loginLayout.getAccount();
			String password = loginLayout.getPassWord();
			// The account is only checked for being non-empty here; the password also goes through
			// validPassWord.
			if (account == null || account.length() == 0) {
				toast("请输入帐号");
				return;
			} else if (password == null || password.length() == 0) {
				toast("请输入密码");
				return;
			} else {
				Pair<Boolean, String> statusCode1 = Utils.validPassWord(password);
				if(!statusCode1.first){
					toast(statusCode1.second);
					return;
				}
			}
			if (!NetworkImpl.isNetworkConnected(this)) {
				Utils.toastInfo(this, "网络连接失败，请检查网络设置");
				return;
			}
			new LoginTask(this, account, password).execute();
			break;
		case 143:
        	String account1 = loginLayout.getAccount();
        	String password1 = loginLayout.getPassWord();
        	// The network check comes first because both branches below start a request.
        	if (!NetworkImpl.isNetworkConnected(this)) {
				Utils.toastInfo(this, "网络连接失败，请检查网络设置");
				return;
			}
        	/*
        	 * 帐号为空时使用快速登录，否则用输入的帐号密码进行注册
        	 */
        	if (account1 == null || account1.length() == 0) {
        		new QuickLogin(this).execute();
			} else {
				// With an account typed, the same name and password checks as registration run
				// before RegisterTask.
				Pair<Boolean, String> statusCode1 = Utils.validUserName(account1);
				if (!statusCode1.first) {
					toast(statusCode1.second);
					return;
				}
        		if (password1 == null || password1.length() == 0) {
    				toast("请输入密码");
    				return;
    			}
				statusCode1 = Utils.validPassWord(password1);
				if (!statusCode1.first) {
					toast(statusCode1.second);
					return;
				}
				new RegisterTask(this, account1, password1).execute();
			}
			break;
		case 40001:
			// Same as the hardware Back key: pops one view, or closes and finishes at the root.
			onBackPressed();
			break;
		case 159:
			// Opens PersonalcenterActivity with type 9 without leaving this screen; the login
			// stack stays as it is.
			Intent in = new Intent(this, PersonalcenterActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			in.putExtra("type", 9);
			startActivity(in);
			
			break;
		default:
			break;
		}

	}

	private void popupWindwShowing() {
		// Drops the popup under the account row, shifted left 2dp and up 10dp, converted to pixels
		// for this screen's density.
		selectPopupWindow.showAsDropDown(loginLayout.groupView.accountLayout, -DimensionUtil.dip2px(this, 2), - DimensionUtil.dip2px(this,10));
	}
	
	private void toast(String text) {
		// Uses the application context, so the toast is still valid if this activity finishes.
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Callers finish the activity right after this, so the delayed toast is posted on a Handler
	 * with the application context rather than a view of this activity.
	 */
	private void sendCallbackInfo() {
		if (lbi != null && mCallback != null) {
			Message msg = Message.obtain();
			msg.obj = lbi;
			msg.what = mWhatCallback;
			mCallback.sendMessage(msg);
			// lbi is only ever built with status 0, so each success message is followed 2 seconds
			// later by the user-name toast if a session name is set.
			if(lbi.statusCode == 0) {
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(MatrixGameAppService.mSession != null)
						if(MatrixGameAppService.mSession.userName != null)
						new LeygameToast(getApplicationContext()).show(MatrixGameAppService.mSession.userName);
					}
				}, 2000);
			}
		} else {
			// Without lbi or a callback this falls back to the close message, which itself is sent
			// only when a callback exists.
			closeLogin();
		}
	}
	
	/**
	 * Shows its dialog in the constructor, so it must be created on the UI thread. Cancelling only
	 * sets isCancel: the request still runs, and onPostExecute ignores its result.
	 */
	class QuickLogin extends AsyncTask<Void, Void, Result> {
		CustomDialog mDialog;
        Context ctx;
        boolean isCancel = false;
        QuickLogin(Context c) {
            this.ctx = c;

            isCancel = false;
            // If the layout's auto-login dialog is up, its cancel listener is replaced and no
            // second dialog is shown.
            if (loginLayout.mAutoDialog != null && loginLayout.mAutoDialog.isShowing()) {
                loginLayout.mAutoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						isCancel = true;
					}
				});
			} else {
				mDialog = new CustomDialog(c);
				mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						isCancel = true;
					}
				});
				mDialog.show();
			}
        }

		@Override
		protected void onPreExecute() {
		
		}

		@Override
		protected Result doInBackground(Void... params) {
			// On a 0 result, onPostExecute reads MatrixGameAppService.mSession, which this call is
			// relied on to have set.
			return GetDataImpl.getInstance(ctx).quickLogin();
		}

		@Override
		protected void onPostExecute(Result result) {
			Logger.d("AsyncTask完成");
			if (isCancel) {
				Logger.d("已经取消快速登录");
                return;
            }
			// Closes the layout's auto-login dialog, which this task may have reused.
			loginLayout.hideDialog();
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.cancel();
			}
			if (result != null) {
				if (result.resultCode == 0) {
					// Fills the inputs with the generated account before onPostLogin, which may
					// leave the login layout on screen.
					loginLayout.setAccount(MatrixGameAppService.mSession.userName);
					loginLayout.setPassWord(MatrixGameAppService.mSession.password);
					onPostLogin(result);
				} else {
					toast("快速登录失败");
					// Each failure path clears the global login flag, both for a non-zero code and
					// for a null result.
					MatrixGameAppService.isLogin = false;
				}
			} else {
				toast("快速登录失败");
				MatrixGameAppService.isLogin = false;
			}
		}
		
	}
	
	
	class RegisterTask extends AsyncTask<Void, Void, Result> {

		String user, pw;
		Context ctx;
		CustomDialog mDialog;
		boolean isCancel = false;

		RegisterTask(Context c, String user, String pw) {
			ctx = c;
			this.user = user;
			this.pw = pw;
			mDialog = new CustomDialog(ctx);
			// Replaces the dialog's default login text; this task always shows its own dialog.
			mDialog.setTvText("正在注册...");
			isCancel = false;
			mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					isCancel = true;
				}
			});
			mDialog.show();
		}

		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected Result doInBackground(Void... params) {
			return GetDataImpl.getInstance(ctx).register(user, pw);
		}

		@Override
		protected void onPostExecute(Result result) {
			if (isCancel) {
				Logger.d("已经取消注册");
                return;
            }

			if (mDialog != null && mDialog.isShowing()) {
				mDialog.cancel();
			}
			if (result != null) {
				if (result.resultCode == 0) {
					// Registration success goes the same way as login, so a new account may also
					// be asked to bind a phone.
					onPostLogin(result);
				} else {
					toast("注册失败： " + result.description);
				}
			} else {
				toast("注册失败");
			}
		}
	}


	class LoginTask extends AsyncTask<Void, Void, Result> {
		String user, pw;
		Context ctx;
		CustomDialog mDialog;
		boolean isCancel = false;
		Runnable task;

		public LoginTask(Context c, String user, String pw) {
			ctx = c;
			this.user = user;
			this.pw = pw;
			isCancel = false;
			// Same dialog choice as QuickLogin: reuse a showing auto-login dialog or show a new
			// CustomDialog.
			if (loginLayout.mAutoDialog != null && loginLayout.mAutoDialog.isShowing()) {
				loginLayout.mAutoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
						isCancel = true;
					}
				});
			} else {
				mDialog = new CustomDialog(ctx);
				mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
						isCancel = true;
					}
				});
				mDialog.show();
			}
		}

		
		@Override
		protected Result doInBackground(Void... params) {
			return GetDataImpl.getInstance(ctx).login(user, pw, 1);
		}

		@Override
		protected void onPostExecute(Result result) {
			Logger.d("AsyncTask完成");
			if (isCancel) {
				Logger.d("已经取消登录");
                return;
            }
			loginLayout.hideDialog();
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.cancel();
			}
			Logger.d(String.valueOf(result));
			if (result != null) {
				if (result.resultCode != 0) {
					toast("登录失败： " + result.description);
					MatrixGameAppService.isLogin = false;
				} else {
					Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Set before onPostLogin because onPostLogin may finish the activity at once.
					setResult(Activity.RESULT_OK, intent);
					onPostLogin(result);
				}
			} else {
				toast("登录失败");
				MatrixGameAppService.isLogin = false;
			}
		}
	}
	
	/**
	 * lbi is built only when there is a callback, the result code is 0 and a session exists.
	 * attach0 "1" with an empty or null mobile shows the bind-phone choice instead of finishing. A
	 * null attach0 also sends the callback and finishes.
	 */
	private void onPostLogin(Result result) {
		// When either check fails, nothing is sent and the activity stays on its current screen.
		if (mCallback != null && result != null) {
			if (result.resultCode == 0 && MatrixGameAppService.mSession != null) {
				lbi = new LoginCallbackInfo();
				lbi.statusCode = result.resultCode;
				lbi.desc = result.description;
				lbi.userName = MatrixGameAppService.mSession.userName;
				lbi.timestamp = MatrixGameAppService.mSession.timestamp;
				lbi.userId = MatrixGameAppService.mSession.sessionId;
				lbi.sign = MatrixGameAppService.mSession.sign;
				if(result.attach0 != null) {
					if("1".equals(result.attach0) && (MatrixGameAppService.mSession.mobile == null || MatrixGameAppService.mSession.mobile.equals(""))) {
						bindingMobilePhoneSelectView = new BindingMobilePhoneSelectView(this);
						// Pushed on the stack, so Back from the choice screen returns to the login
						// layout without sending a result.
						pushView2Stack(bindingMobilePhoneSelectView);
						bindingMobilePhoneSelectView.setOncliclListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								switch (v.getId()) {
								case 4671:
									// 跳转到绑定手机页面
									Intent i = new Intent(LoginActivity.this, BindMobilePhoneActivity.class);
									i.putExtra("type", 3);
									// onActivityResult sends the login callback and finishes when binding ends.
									LoginActivity.this.startActivityForResult(i, 1);
									break;
								case 4687:
									sendCallbackInfo();
									finish();
									break;
								}
							}
						});
					}else {
						sendCallbackInfo();
						finish();
					}
				} else {
					sendCallbackInfo();
					finish();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode and resultCode are not checked; any return from a started activity sends the
		// stored info and finishes.
		super.onActivityResult(requestCode, resultCode, data);
		sendCallbackInfo();
		finish();
	}
	
	/**
	 * Holds defaults bind 0, show 0, day 7 and channel null, which parseJson keeps for absent or
	 * null keys.
	 */
	class OpenOrCloseBind {
		protected int bind = 0;
		protected int show = 0;
		protected int day = 7;
		protected String channel = null;
	}
	
	/**
	 * Null or empty input and malformed JSON both return null. Example: {"a":1,"c":3} gives bind
	 * 1, show 0, day 3, channel null; a non-numeric "a" throws JSONException and returns null.
	 */
	public OpenOrCloseBind parseJson(String json) {
		if (json != null && !"".equals(json)) {
			try {
				JSONObject obj = new JSONObject(json);
				OpenOrCloseBind bind = new OpenOrCloseBind();
				bind.bind = obj.isNull("a") ? 0 : obj.getInt("a");
				bind.show = obj.isNull("b") ? 0 : obj.getInt("b");
				bind.day = obj.isNull("c") ? 7 : obj.getInt("c");
				bind.channel = obj.isNull("d") ? null : obj.getString("d");
				return bind;
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}
	
	private void closeLogin() {
		if (mCallback != null) {
			// A local object, so the field lbi from a successful login is left untouched.
			LoginCallbackInfo lbi = new LoginCallbackInfo();
			lbi.statusCode = -2;
			lbi.desc = "用户关闭登录界面";
			Message msg = Message.obtain();
			msg.obj = lbi;
			msg.what = mWhatCallback;
			mCallback.sendMessage(msg);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Session session = list.get(position);
		String userName = session.userName;
		String password = session.password;
		loginLayout.mInputAccount.setText(userName);
		loginLayout.mInputPW.setText(password);
		TSession ts = TSession.getInstance(this);
		ts.removeSessionByAccountId(Utils.encode(userName));
		ts.update(session);
		// 选中的帐号移到列表首位
		list.remove(position);
		list.add(0, session);
		adapter.notifyDataSetChanged();
		dismiss();
	}


	/**
	 * Progress dialog with a text line, a Loading view and a cancel button; cancelling it triggers
	 * the listener each task sets, which sets that task's isCancel.
	 */
	class CustomDialog extends Dialog {
		private LinearLayout content;
		TextView tv;
		Context ctx;
		Dialog dia;
		private Drawable drawable ;
		private StateListDrawable state;
		private Button cancel;
		public CustomDialog(Context context) {
			super(context);
			ctx = context;
			dia = this;
			// The no-title feature is requested before setContentView, the order Android requires.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			// A transparent window background lets the rounded content drawable show at its
			// corners.
			getWindow().setBackgroundDrawable(new ColorDrawable(0));
			if (content == null) {
				content = new LinearLayout(ctx);
				
				content.setOrientation(LinearLayout.VERTICAL);
				content.setGravity(Gravity.CENTER);
				content.setPadding(DimensionUtil.dip2px(ctx, 70), DimensionUtil.dip2px(ctx, 20), DimensionUtil.dip2px(ctx, 70), DimensionUtil.dip2px(ctx, 20));
				if(drawable == null)
				drawable = BitmapCache.SampleViewUtil.getCorner(0xfff8f8f8, 7, 0);
				content.setBackgroundDrawable(drawable );
				
			    
				tv = new TextView(ctx);
				tv.setGravity(Gravity.CENTER_HORIZONTAL);
				tv.setTextColor(Color.BLACK);
				tv.setText("正在登录...");
				tv.setTextSize(18);
				LinearLayout.LayoutParams v= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				content.addView(tv, v);
				// Assigns the activity's loading field, so it always refers to the last dialog
				// built.
				loading = new Loading(ctx);
				
				v = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				v.topMargin = DimensionUtil.dip2px(LoginActivity.this, 10);
				content.addView(loading, v);
				
				cancel = new Button(ctx);
				cancel.setId(110);
				cancel.setText(" 取  消 ");
				cancel.setTextColor(Color.WHITE);
				cancel.setTextSize(18);
				if(state == null)
				state = Utils.getStateCornerListDrawable(ctx, 0xff858585, 0xffadadad, 7);
				cancel.setBackgroundDrawable(state);
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dialog.cancel runs the OnCancelListener set by the owning task, not just
						// dismiss.
						cancel();
					}
				});
				v = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				v.topMargin = DimensionUtil.dip2px(LoginActivity.this, 10);
				content.addView(cancel, v);
			}
			setContentView(content);
			// Touches outside do not cancel; Back and the cancel button still do.
			setCanceledOnTouchOutside(false);
		}

		protected void setTvText(String text) {
			// tv is created in the constructor, so this works on any constructed dialog.
			tv.setText(text);
		}
	}
}
