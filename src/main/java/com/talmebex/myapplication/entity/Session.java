/*
 * Converts an account session to and from JSON under the one-letter keys a to i, in field order,
 * and names itself b inside a larger request. buildJson returns null if any put fails. parseJson
 * leaves the session unchanged for a null object and reads a missing or null key as 0 or null.
 * toString leaves out password, timestamp, sign, email and key.
 */
package com.talmebex.myapplication.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户会话: the account, its server id and the login signature.
 */
public class Session implements JsonParseInterface {
	public int sessionId;
	public String userName;
	public String password;
	public String mobile;
	public String timestamp;
	public String sign;
	public String email;
	public String key;
	public int autoLogin;

	@Override
	public JSONObject buildJson() {
		JSONObject jb;
		try {
			jb = new JSONObject();
			jb.put("a", this.sessionId);
			jb.put("b", this.userName);
			jb.put("c", this.password);
			jb.put("d", this.mobile);
			jb.put("e", this.timestamp);
			jb.put("f", this.sign);
			jb.put("g", this.email);
			jb.put("h", this.key);
			jb.put("i", this.autoLogin);
		} catch (JSONException e) {
			jb = null;
		}
		return jb;
	}

	@Override
	public void parseJson(JSONObject jo) {
		if (jo == null) {
			return;
		}
		// A value that cannot be read as an int stops parsing at that key, and the later fields
		// keep their old values.
		try {
			this.sessionId = jo.isNull("a") ? 0 : jo.getInt("a");
			this.userName = jo.isNull("b") ? null : jo.getString("b");
			this.password = jo.isNull("c") ? null : jo.getString("c");
			this.mobile = jo.isNull("d") ? null : jo.getString("d");
			this.timestamp = jo.isNull("e") ? null : jo.getString("e");
			this.sign = jo.isNull("f") ? null : jo.getString("f");
			this.email = jo.isNull("g") ? null : jo.getString("g");
			this.key = jo.isNull("h") ? null : jo.getString("h");
			this.autoLogin = jo.isNull("i") ? 0 : jo.getInt("i");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getShortName() {
		return "b";
	}

	@Override
	public String toString() {
		return "Session [sessionId=" + sessionId + ", userName=" + userName + ", mobile=" + mobile + "]";
	}
}
