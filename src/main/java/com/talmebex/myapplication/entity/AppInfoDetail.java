package com.talmebex.myapplication.entity;

import org.json.JSONObject;

/**
 * Detail record for one productId; JSON keys "a" to "f" follow field order.
 */
public class AppInfoDetail implements JsonParseInterface {
	public int productId;
	public String captureUrl;
	public String newTime;
	public String lowestSystem;
	public String introduction;
	public int captureOrientation;

	@Override
	public JSONObject buildJson() {
		JSONObject jb = new JSONObject();
		try {
			jb.put("a", this.productId);
			jb.put("b", this.captureUrl);
			jb.put("c", this.newTime);
			jb.put("d", this.lowestSystem);
			jb.put("e", this.introduction);
			jb.put("f", this.captureOrientation);
		} catch (Exception e) {

		}
		return jb;
	}

	@Override
	public void parseJson(JSONObject jo) {
		if (jo == null) {
			return;
		}
		try {
			// A missing id becomes -1 and a missing orientation becomes 0.
			this.productId = jo.isNull("a") ? -1 : jo.getInt("a");
			this.captureUrl = jo.isNull("b") ? null : jo.getString("b");
			this.newTime = jo.isNull("c") ? null : jo.getString("c");
			this.lowestSystem = jo.isNull("d") ? null : jo.getString("d");
			this.introduction = jo.isNull("e") ? null : jo.getString("e");
			this.captureOrientation = jo.isNull("f") ? 0 : jo.getInt("f");
		} catch (Exception e) {

		}
	}

	@Override
	public String getShortName() {
		return "k";
	}
}
