package com.talmebex.myapplication.entity;

import org.json.JSONObject;

public interface JsonParseInterface {

	/**
	 * 实现该方法，将bean类的字段生成JsonObject
	 */
	JSONObject buildJson();

	/**
	 * 实现该方法，解析json为bean类
	 */
	void parseJson(JSONObject json);

	/**
	 * Short type tag, for example "j" for AppInfo.
	 */
	String getShortName();

}
