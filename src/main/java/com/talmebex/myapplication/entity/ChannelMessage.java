package com.talmebex.myapplication.entity;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelMessage implements JsonParseInterface {
	public static final int TYPE_SMS = 6; // 短信类型
	public int paymentId; // 通道ID
	public String paymentName; // 通道名字
	public String desc; // 描述信息
	public String notify_url; // 通知地址
	public String attach1; // 扩展字段
	public String attach2; // 扩展字段

	public int type; // 通道类型

	/**
	 * Builds a new set on each call, so callers may change it. The set includes TYPE_SMS.
	 */
	public static Set<Integer> getPayType(){
		Set<Integer> s = new HashSet<Integer>();
		s.add(1);
		s.add(2);
		s.add(3);
		s.add(4);
		s.add(6);
		return s;
	}
	@Override
	public JSONObject buildJson() {
		JSONObject jb = null;
		try {
			jb = new JSONObject();
			jb.put("a", this.paymentId);
			jb.put("b", this.paymentName);
			jb.put("c", this.desc);
			jb.put("d", this.notify_url);
			jb.put("e", this.attach1);
			jb.put("f", this.attach2);
			// The channel type goes under "g"; compare it with TYPE_SMS to find SMS channels.
			jb.put("g", this.type);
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
			// A missing id or type parses to -1, and -1 is not in getPayType.
			this.paymentId = jo.isNull("a") ? -1 : jo.getInt("a");
			this.paymentName = jo.isNull("b") ? null : jo.getString("b");
			this.desc = jo.isNull("c") ? null : jo.getString("c");
			this.notify_url = jo.isNull("d") ? null : jo.getString("d");
			this.attach1 = jo.isNull("e") ? null : jo.getString("e");
			this.attach2 = jo.isNull("f") ? null : jo.getString("f");
			this.type = jo.isNull("g") ? -1 : jo.getInt("g");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "ChannelMessage [paymentId=" + paymentId + ", paymentName="
				+ paymentName + ", desc=" + desc + ", notify_url=" + notify_url
				+ ", attach1=" + attach1 + ", attach2=" + attach2 + ", type="
				+ type + "]";
	}

	@Override
	public String getShortName() {
		return "g";
	}

}
