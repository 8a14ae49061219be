package com.talmebex.myapplication.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Charge data holding the IMSI, operator type, price, and an SMS command with its target address.
 */
public class ChargeData implements JsonParseInterface {
	public String imsi; // IMSI值
	public String serviceType; // 运营商类型
	public int price;

	public String command;

	public String sendToAddress;

	public int isfmm;

	@Override
	public JSONObject buildJson() {
		JSONObject jb = null;
		try {
			jb = new JSONObject();
			jb.put("a", this.imsi);
			jb.put("b", this.serviceType);
			jb.put("c", this.price);
			jb.put("d", this.command);
			jb.put("e", this.sendToAddress);
			// isfmm is sent as an int under "f".
			jb.put("f", this.isfmm);
		} catch (JSONException e) {
			e.printStackTrace();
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
			this.imsi = jo.isNull("a") ? null : jo.getString("a");
			this.serviceType = jo.isNull("b") ? null : jo.getString("b");
			// A missing price becomes -1, and a missing isfmm becomes 0.
			this.price = jo.isNull("c") ? -1 : jo.getInt("c");
			this.command = jo.isNull("d") ? null : jo.getString("d");
			this.sendToAddress = jo.isNull("e") ? null : jo.getString("e");
			this.isfmm = jo.isNull("f") ? 0 : jo.getInt("f");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "ChargeData [imsi=" + imsi + ", serviceType=" + serviceType
				+ ", price=" + price + ", command=" + command
				+ ", sendToAddress=" + sendToAddress + ", isfmm=" + isfmm
				+ "]";
	}

	@Override
	public String getShortName() {
		return "m";
	}
}
