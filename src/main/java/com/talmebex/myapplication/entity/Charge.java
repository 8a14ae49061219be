package com.talmebex.myapplication.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Charge request sent as JSON under keys "a" to "k" in field order, with callBackInfo last under
 * "k".
 */
public class Charge implements Serializable, JsonParseInterface {
	private static final long serialVersionUID = 5L;
	public String role;
	public String roleId;
	public String server;
	public String serverId;
	public double money; // 充值金额
	public int paymentId; // 充值通道
	public String account;
	public String password;
	public String attach1;
	public String attach2;

	public String callBackInfo;

	@Override
	public String toString() {
		return "Charge [account=" + account + ", attach1=" + attach1
				+ ", attach2=" + attach2 + ", money=" + money + ", password="
				+ (password == null ? null : "***") + ", paymentId=" + paymentId + ", role=" + role
				+ ", roleId=" + roleId + ", server=" + server + ", serverId="
				+ serverId + ", callBackInfo=" + callBackInfo + "]";
	}

	@Override
	public JSONObject buildJson() {
		JSONObject jb;
		try {
			jb = new JSONObject();
			jb.put("a", this.role);
			jb.put("b", this.roleId);
			jb.put("c", this.server);
			jb.put("d", this.serverId);
			jb.put("e", this.money);
			jb.put("f", this.paymentId);
			jb.put("g", this.account);
			jb.put("h", this.password);
			jb.put("i", this.attach1);
			jb.put("j", this.attach2);
			jb.put("k", this.callBackInfo);
		} catch (JSONException e) {
			e.printStackTrace();
			// On a JSON error the caller gets null rather than a partly filled object.
			jb = null;
		}
		return jb;
	}

	@Override
	public void parseJson(JSONObject jo) {
		if (jo == null) {
			return;
		}
		try {
			this.role = jo.isNull("a") ? null : jo.getString("a");
			this.roleId = jo.isNull("b") ? null : jo.getString("b");
			this.server = jo.isNull("c") ? null : jo.getString("c");
			this.serverId = jo.isNull("d") ? null : jo.getString("d");
			// A missing money or paymentId parses to -1, which keeps an absent value apart from a
			// real 0.
			this.money = jo.isNull("e") ? -1 : jo.getDouble("e");
			this.paymentId = jo.isNull("f") ? -1 : jo.getInt("f");
			this.account = jo.isNull("g") ? null : jo.getString("g");
			this.password = jo.isNull("h") ? null : jo.getString("h");
			this.attach1 = jo.isNull("i") ? null : jo.getString("i");
			this.attach2 = jo.isNull("j") ? null : jo.getString("j");
			this.callBackInfo = jo.isNull("k") ? null : jo.getString("k");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getShortName() {
		return "c";
	}

}
