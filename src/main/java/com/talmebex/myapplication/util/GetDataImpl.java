package com.talmebex.myapplication.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmebex.myapplication.entity.Charge;
import com.talmebex.myapplication.entity.DeviceProperties;
import com.talmebex.myapplication.entity.JsonParseInterface;
import com.talmebex.myapplication.entity.OperateType;
import com.talmebex.myapplication.entity.Result;
import com.talmebex.myapplication.entity.Session;
import com.talmebex.myapplication.entity.TSession;
import com.talmebex.myapplication.entity.VersionUpdate;
import com.talmebex.myapplication.sdk.Constants;
import com.talmebex.myapplication.sdk.MatrixGameAppService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.json.JSONObject;

/**
 * Client of the SDK server (Constants.URL_CS_DATA). Each call is blocking, so run it off the UI
 * thread. A request is a JSON object: "id" the RequestId, and every entity under its short name
 * ("a" the device, "b" the session, ...). The answer carries the Result under "f" and, as the call
 * needs, the session under "b" or the version under "d". Null means no answer.
 */
public class GetDataImpl {
	/** System property "host:port" that replaces the server of Constants' URLs, e.g. a local stand-in. */
	public static final String SERVER_PROPERTY = "talmebex.sdk.server";

	private static GetDataImpl instance;
	private Context mContext;
	private DeviceProperties device;

	private GetDataImpl(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized GetDataImpl getInstance(Context context) {
		if (instance == null) {
			instance = new GetDataImpl(context);
		}
		return instance;
	}

	/** url of Constants with its host:port replaced by the SERVER_PROPERTY setting, if set */
	public static String serverUrl(String url) {
		String server = System.getProperty(SERVER_PROPERTY);
		if (StrUtil.isEmpty(server)) {
			return url;
		}
		return url.replace(URI.create(Constants.URL_CS_DATA).getAuthority(), server.trim());
	}

	private synchronized DeviceProperties getDevice() {
		if (device == null) {
			device = new DeviceProperties(mContext);
		}
		return device;
	}

	/** the current session without its password, to name the user to the server */
	private Session signedSession() {
		Session current = MatrixGameAppService.mSession;
		if (current == null) {
			return null;
		}
		Session s = new Session();
		s.sessionId = current.sessionId;
		s.userName = current.userName;
		s.sign = current.sign;
		s.timestamp = current.timestamp;
		return s;
	}

	private JSONObject post(byte requestId, JsonParseInterface... entities) {
		HttpURLConnection conn = null;
		try {
			JSONObject request = new JSONObject();
			request.put("id", requestId);
			request.put("a", getDevice().buildJson());
			for (JsonParseInterface entity : entities) {
				if (entity != null) {
					request.put(entity.getShortName(), entity.buildJson());
				}
			}
			conn = (HttpURLConnection) new URL(serverUrl(Constants.URL_CS_DATA)).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(request.toString().getBytes("utf-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				body.write(buffer, 0, len);
			}
			in.close();
			return new JSONObject(body.toString("utf-8"));
		} catch (Exception e) {
			Logger.d("request " + requestId + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static Result result(JSONObject response) {
		if (response == null || response.optJSONObject("f") == null) {
			return null;
		}
		Result result = new Result();
		result.parseJson(response.optJSONObject("f"));
		return result;
	}

	/**
	 * A successful login keeps the server's session (with the typed password) as the current one
	 * and saves it, without the password unless "remember password" is on.
	 */
	private Result onLogin(JSONObject response, String password) {
		Result result = result(response);
		if (result == null || result.resultCode != 0 || response.optJSONObject("b") == null) {
			return result;
		}
		Session session = new Session();
		session.parseJson(response.optJSONObject("b"));
		if (password != null) {
			session.password = password;
		}
		MatrixGameAppService.mSession = session;
		MatrixGameAppService.isLogin = true;
		saveAccount(session);
		return result;
	}

	private void saveAccount(Session session) {
		SharedPreferences sp = mContext.getSharedPreferences("SaveSetting", Context.MODE_PRIVATE);
		boolean remember = sp.getBoolean("isRemberPwdCheck", true);
		Session saved = new Session();
		saved.sessionId = session.sessionId;
		saved.userName = session.userName;
		saved.mobile = session.mobile;
		saved.password = remember ? session.password : "";
		saved.autoLogin = sp.getBoolean("isAutoLoginCheck", true) ? 1 : 0;
		TSession.getInstance(mContext).update(saved);
		if (remember) {
			Utils.writeAccount2SDcard(session.userName, session.password);
		}
	}

	private static Session account(String user, String pw) {
		Session s = new Session();
		s.userName = user;
		s.password = Utils.md5Encode(pw);
		return s;
	}

	private static OperateType operate(int crud, String attach0) {
		OperateType op = new OperateType();
		op.crud = crud;
		op.attach0 = attach0;
		return op;
	}

	/** 上线: fills MatrixGameAppService.basicDate from attach0 */
	public Result online() {
		Result result = result(post(RequestId.ID_ONLINE, signedSession()));
		if (result != null && result.resultCode == 0 && !StrUtil.isEmpty(result.attach0)) {
			MatrixGameAppService.parseBasicData(result.attach0);
		}
		return result;
	}

	public Result logout() {
		Result result = result(post(RequestId.ID_LOGOUT, signedSession()));
		MatrixGameAppService.isLogin = false;
		return result;
	}

	public Result register(String user, String pw) {
		return onLogin(post(RequestId.ID_REGISTER, account(user, pw)), pw);
	}

	public Result login(String user, String pw, int type) {
		return onLogin(post(RequestId.ID_LOGIN, account(user, pw), operate(type, null)), pw);
	}

	/** the server makes the account; its session carries the plain password */
	public Result quickLogin() {
		return onLogin(post(RequestId.ID_QUICK_LOGIN), null);
	}

	public Result modifyPassword(OperateType operateType, String newPwd, boolean isBind) {
		Session s = signedSession();
		if (s != null) {
			s.password = Utils.md5Encode(newPwd);
		}
		Result result = result(post(RequestId.ID_MODIFY_PASSWORD, operateType, s));
		if (result != null && result.resultCode == 0 && MatrixGameAppService.mSession != null) {
			MatrixGameAppService.mSession.password = newPwd;
			saveAccount(MatrixGameAppService.mSession);
		}
		return result;
	}

	/** captcha, binding, replacing and removing a phone, by requestId */
	public Result getMobilePhoneMSMS(byte requestId, OperateType operateType) {
		return result(post(requestId, operateType, signedSession()));
	}

	/** attach0 holds the BasicDate JSON */
	public Result getBasicData() {
		return result(post(RequestId.ID_BASIC_DATA, signedSession()));
	}

	public VersionUpdate checkUpdate() {
		JSONObject response = post(RequestId.ID_UPDATE_VERSION);
		Result result = result(response);
		if (result == null || result.resultCode != 0 || response.optJSONObject("d") == null) {
			return null;
		}
		VersionUpdate update = new VersionUpdate();
		update.parseJson(response.optJSONObject("d"));
		return update;
	}

	/** attach0 "1": this order type pays through Alipay */
	public Result isAlipay(int orderType) {
		return result(post(RequestId.ID_IS_OPENFASTPAY, operate(orderType, null), signedSession()));
	}

	public Result getValidatedUser(OperateType operateType) {
		return result(post(RequestId.ID_GET_VALIDATEDUSER, operateType, signedSession()));
	}

	/** session null: the current one */
	public Result userAction(Session session, OperateType operateType) {
		return result(post(RequestId.ID_USER_ACTION, operateType, session == null ? signedSession() : session));
	}

	/** 下单: attach0 the order id, attach1 the page or order string that pays it */
	public Result charge(Charge charge) {
		return result(post(RequestId.ID_CHARGE, charge, signedSession()));
	}

	/** resultCode 0 when the order is paid */
	public Result getPayResult(String orderId) {
		return result(post(RequestId.ID_PAYRESULT, operate(0, orderId), signedSession()));
	}
}
