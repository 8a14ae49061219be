package com.talmebex.myapplication.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateType implements JsonParseInterface {
	public int crud;
	public String attach0;

	@Override
	public JSONObject buildJson() {
		JSONObject jb;
		try {
			jb = new JSONObject();
			jb.put("a", this.crud);
			jb.put("b", this.attach0);
		} catch (Exception e) {
			// Any exception, not only JSONException, makes this return null.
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
			this.crud = jo.isNull("a") ? -1 : jo.getInt("a");
			// A missing crud becomes -1. attach0 is trimmed of surrounding whitespace.
			this.attach0 = jo.isNull("b") ? null : jo.getString("b").trim();
		} catch (JSONException e) {
		}
	}

	@Override
	public String toString() {
		return "OperateType [crud=" + crud + ", attach0 =" + attach0 + "]";
	}

	@Override
	public String getShortName() {
		return "i";
	}
}
