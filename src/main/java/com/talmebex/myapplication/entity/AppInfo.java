package com.talmebex.myapplication.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Serializable app entry exchanged as JSON under keys "a" to "m" in field order; the key letters
 * must stay in step with parseJson.
 */
public class AppInfo implements Serializable, JsonParseInterface {
	private static final long serialVersionUID = 1L;
	public int productId;
	public String productName;
	public double size;
	public String apkUrl;
	public String iconUrl;
	public String gameType;
	public String packageName;
	public int downloadCount;
	public double rating;
	public int page = 1;
	public int pageSize = 10;
	public int versionCode;
	public String versionName;

	public int actionState = -1;
	public boolean hasInstalled = false;

	// 根据productId判断是否相等
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o instanceof AppInfo) {
			AppInfo appInfo = (AppInfo) o;
			// Equality rests on productId alone, so two entries with the same id but different
			// versions still count as equal in sets and lists.
			if (appInfo.productId == this.productId) {
				return true;
			}
		}
		return false;
	}

	// 根据productId 返回哈希值
	@Override
	public int hashCode() {
		// Hashes by productId only, to stay consistent with equals.
		return productId;
	}

	/**
	 * actionState and hasInstalled are not written, so they are lost on a JSON round trip.
	 */
	@Override
	public JSONObject buildJson() {
		JSONObject jb = new JSONObject();
		try {
			jb.put("a", this.productId);
			jb.put("b", this.productName);
			jb.put("c", this.size);
			jb.put("d", this.apkUrl);
			jb.put("e", this.iconUrl);
			jb.put("f", this.gameType);
			jb.put("g", this.packageName);
			jb.put("h", this.downloadCount);
			jb.put("i", this.rating);
			jb.put("j", this.page);
			jb.put("k", this.pageSize);
			jb.put("l", this.versionCode);
			jb.put("m", this.versionName);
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
			// A missing id parses to -1.
			this.productId = jo.isNull("a") ? -1 : jo.getInt("a");
			this.productName = jo.isNull("b") ? null : jo.getString("b");
			this.size = jo.isNull("c") ? 0 : jo.getDouble("c");
			this.apkUrl = jo.isNull("d") ? null : jo.getString("d");
			this.iconUrl = jo.isNull("e") ? null : jo.getString("e");
			this.gameType = jo.isNull("f") ? null : jo.getString("f");
			// Only the package name is trimmed; the other strings are kept as sent.
			this.packageName = jo.isNull("g") ? null : jo.getString("g")
					.trim();
			this.downloadCount = jo.isNull("h") ? 0 : jo.getInt("h");
			this.rating = jo.isNull("i") ? 0 : jo.getDouble("i");
			// Missing paging keys parse to 0, not to the field defaults of 1 and 10.
			this.page = jo.isNull("j") ? 0 : jo.getInt("j");
			this.pageSize = jo.isNull("k") ? 0 : jo.getInt("k");
			this.versionCode = jo.isNull("l") ? 0 : jo.getInt("l");
			this.versionName = jo.isNull("m") ? null : jo.getString("m");
		} catch (Exception e) {

		}
	}

	@Override
	public String toString() {
		return "AppInfo [productId=" + productId + ", productName="
				+ productName + ", size=" + size + " " + "packageName="
				+ packageName + ", versionCode=" + versionCode + "]";
	}

	@Override
	public String getShortName() {
		return "j";
	}

}
