package com.talmebex.myapplication.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class Result implements JsonParseInterface {
	/**
	 * Stays -1 until parsed and is also set to -1 when key "a" is missing. So -1 cannot tell an
	 * unparsed result from an absent code.
	 */
	public int resultCode = -1;
	public String description;
	public String attach0;
	public String attach1;
	public String attach2;

	@Override
	public String toString() {
		return "Result [resultCode=" + resultCode + ", description="
				+ description + ", attach0=" + attach0 + ", attach1=" + attach1
				+ ", attach2=" + attach2 + "]";
	}

	@Override
	public JSONObject buildJson() {
		JSONObject jb = null;
		try {
			jb = new JSONObject();
			jb.put("a", this.resultCode);
			jb.put("b", this.description);
			jb.put("c", this.attach0);
			jb.put("d", this.attach1);
			jb.put("e", this.attach2);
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
			this.resultCode = jo.isNull("a") ? -1 : jo.getInt("a");
			this.description = jo.isNull("b") ? null : jo.getString("b");
			this.attach0 = jo.isNull("c") ? null : jo.getString("c");
			this.attach1 = jo.isNull("d") ? null : jo.getString("d");
			this.attach2 = jo.isNull("e") ? null : jo.getString("e");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getShortName() {
		return "f";
	}
}
