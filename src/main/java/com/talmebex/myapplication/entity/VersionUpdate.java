/*
 * Holds one app version's update details and converts them to and from a compact JSON object keyed
 * by single letters a through h. buildJson and parseJson must use the same letter for each field,
 * or parsed objects will come back with the wrong values.
 */
package com.talmebex.myapplication.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdate implements Serializable, JsonParseInterface {

	private static final long serialVersionUID = 1L;

	public String introduction; // 介绍
	public String apkUrl; // apk下载地址
	public String versionName; // 版本名称
	public int versionCode; // 版本号
	public long updateTime; // 更新时间
	public String apkName; // 安装包apk名字
	public int flag; // 标识
	public int forceUpdate; // 升级策略

	@Override
	public String toString() {
		return "VersionUpdate [flag=" + flag + ", forceUpdate=" + forceUpdate + ", introduction=" + introduction
				+ ", apkUrl=" + apkUrl + ", versionName=" + versionName + ", versionCode=" + versionCode
				+ ", updateTime=" + updateTime + "apkName=" + apkName + "]";
	}

	@Override
	public JSONObject buildJson() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("a", flag);
			jo.put("b", forceUpdate);
			jo.put("c", introduction);
			jo.put("d", apkUrl);
			jo.put("e", versionName);
			jo.put("f", versionCode);
			jo.put("g", updateTime);
			jo.put("h", apkName);

		} catch (JSONException e) {
			e.printStackTrace();
			// Returning null instead of a partly filled object means callers must check for null
			// before using the result.
			jo = null;
		}
		return jo;
	}

	@Override
	public void parseJson(JSONObject jo) {

		if (jo == null) {
			return;
		}

		try {
			// A missing or JSON-null key yields a default: 0 for flag and forceUpdate, -1 for
			// versionCode and updateTime, and null for strings. A value of the wrong type throws,
			// and every later field keeps its previous value.
			flag = jo.isNull("a") ? 0 : jo.getInt("a");
			forceUpdate = jo.isNull("b") ? 0 : jo.getInt("b");
			introduction = jo.isNull("c") ? null : jo.getString("c");
			apkUrl = jo.isNull("d") ? null : jo.getString("d");
			versionName = jo.isNull("e") ? null : jo.getString("e");
			versionCode = jo.isNull("f") ? -1 : jo.getInt("f");
			updateTime = jo.isNull("g") ? -1 : jo.getLong("g");
			apkName = jo.isNull("h") ? null : jo.getString("h");

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public String getShortName() {
		return "d";
	}

}
