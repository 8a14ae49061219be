package com.talmebex.myapplication.entity;

import org.json.JSONObject;

/**
 * Read-only from JSON: buildJson and getShortName both return null, so callers cannot serialize
 * this type.
 */
public class BasicDate implements JsonParseInterface {
	public String gmHotline;
	public String gmQQ;
	public String gameWapUrl; // 第三方游戏wap url
	public String leygameWapUrl;
	public String leygameHotline;
	public String leygameQQ;
	public String gameBBS;
	public String gameGuides;
	public String channelSMS; // 渠道短信目标号码
	public String command;
	public String clientUri;
	public String sendToAddress; // 发送短信到某个地址
	public String backgroundURL;  // 客户端显示壁纸地址

	@Override
	public JSONObject buildJson() {
		return null;
	}

	@Override
	public void parseJson(JSONObject jo) {
		if (jo == null) {
			return;
		}
		// A missing key leaves its field null; an exception stops parsing at that key, and fields
		// set before it keep their values.
		try {
			this.gmHotline = jo.isNull("a") ? null : jo.getString("a");
			this.gmQQ = jo.isNull("b") ? null : jo.getString("b");
			this.gameWapUrl = jo.isNull("c") ? null : jo.getString("c");
			this.leygameWapUrl = jo.isNull("d") ? null : jo.getString("d");
			this.leygameHotline = jo.isNull("e") ? null : jo.getString("e");
			this.leygameQQ = jo.isNull("f") ? null : jo.getString("f");
			this.gameBBS = jo.isNull("g") ? null : jo.getString("g");
			this.gameGuides = jo.isNull("h") ? null : jo.getString("h");
			this.channelSMS = jo.isNull("i") ? null : jo.getString("i");
			this.command = jo.isNull("j") ? null : jo.getString("j");
			// Keys "k" and "l" do not follow field order: "k" holds sendToAddress and "l" holds
			// clientUri.
			this.sendToAddress = jo.isNull("k") ? null : jo.getString("k");
			this.clientUri = jo.isNull("l") ? null : jo.getString("l");
			this.backgroundURL = jo.isNull("m") ? null : jo.getString("m");
		} catch (Exception e) {

		}
	}

	@Override
	public String toString() {
		return "BasicDate [gmHotline=" + gmHotline + ", gmQQ=" + gmQQ
				+ ", gameWapUrl=" + gameWapUrl + ", leygameWapUrl="
				+ leygameWapUrl + ", leygameHotline=" + leygameHotline
				+ ", leygameQQ=" + leygameQQ + ", gameBBS=" + gameBBS
				+ ", gameGuides=" + gameGuides + ", channelSMS=" + channelSMS
				+ ", command=" + command + ", douWanUri="+ clientUri + ", sendToAddress=" + sendToAddress 
				+ ",backgroundURL="+backgroundURL+"]";
	}

	@Override
	public String getShortName() {
		return null;
	}
}
