package com.talmebex.myapplication.entity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.talmebex.myapplication.util.Logger;
import com.talmebex.myapplication.util.NetworkImpl;
import com.talmebex.myapplication.util.Utils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device and app snapshot filled in by the constructor and sent as JSON keys "a" to "t". The key
 * "q" carries the static version constant.
 */
public class DeviceProperties implements Serializable, JsonParseInterface {

	private static final long serialVersionUID = 4L;
	public static final String version = "1.0.3";

	/**
	 * The Build fields are read at construction. parseJson can overwrite them with values from
	 * JSON.
	 */
	public String sdkVersion = Build.VERSION.SDK;
	public String product = Build.PRODUCT;
	public String imsi;
	public String currentImsi;
	public String imei;
	public String versionName;
	public int versionCode;
	public int densityDpi;
	public int displayScreenWidth;
	public int displayScreenHeight;
	public double longitude;
	public double latitude;
	public String area;
	public String networkInfo;
	public String douGameId;
	public String channelId;
	public String packageName;
	public String deviceParams;
	public int isfastPay = 1;

	/**
	 * Needs a Context that can supply the telephony, window and package services. Reading the
	 * subscriber and device ids requires the phone-state permission.
	 */
	public DeviceProperties(Context mContext) {
		TelephonyManager telecomManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Both ids are sent: currentImsi from the telephony service under "s", and imsi from Utils
		// under "c".
		currentImsi = telecomManager.getSubscriberId();
		imei = telecomManager.getDeviceId();
		imsi = Utils.getIMSI(mContext);

		WindowManager windowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		// Get android device metrics
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		densityDpi = metrics.densityDpi;
		displayScreenWidth = metrics.widthPixels;
		displayScreenHeight = metrics.heightPixels;

		PackageManager pm = mContext.getPackageManager();
		// Get versionCode , versionName and package name
		packageName = mContext.getPackageName();
		// If package info cannot be found, versionName stays null and versionCode stays 0.
		try {
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
			// Get apk versionName
			versionName = pi.versionName;
			// Get apk versionCode
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		try {
			ApplicationInfo ai = pm.getApplicationInfo(mContext.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			douGameId = Utils.getDouId(mContext);
			// Bundle.getInt returns 0 for an absent key, so a missing entry gives channelId "0". A
			// null metaData throws into the catch, which leaves channelId null while douGameId is
			// already set.
			channelId = bundle.getInt("175MG_CHANNEL_ID") + "";
			Logger.d("douGameId: " + douGameId + ", channelId: "
					+ channelId);

		} catch (Exception e) {
			e.printStackTrace();
		}
		networkInfo = NetworkImpl.getNetworkTypeName(mContext);
		// After this check networkInfo is never null.
		if (networkInfo == null) {
			networkInfo = "unknown";
		}

		// The constructor never sets area or the coordinates, so latitude and longitude stay 0.
		area = null;
		deviceParams = getDeviceParams(mContext);
	}

	/**
	 * Joins the device id and the Wi-Fi MAC with no separator. With a null device id and no Wi-Fi
	 * info, the result is the text "null".
	 */
	private String getDeviceParams(Context mContext) {
		StringBuilder sb = new StringBuilder();
		sb.append(imei);
		WifiManager wifiManager = (WifiManager) mContext
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager == null ? null : wifiManager
				.getConnectionInfo();
		if (wifiInfo != null) {
			String mac = wifiInfo.getMacAddress();
			if (mac != null) {
				sb.append(mac);
			}
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return "dr[" + "area=" + area + ",channelId=" + channelId
				+ ",densityDpi=" + densityDpi + ",deviceParams=" + deviceParams
				+ ",displayScreenHeight=" + displayScreenHeight
				+ ",displayScreenWidth=" + displayScreenWidth + ",douGameId="
				+ douGameId + ",imei=" + imei + ",imsi=" + imsi
				+ ",currentImsi=" + currentImsi + ",latitude=" + latitude
				+ ",longitude=" + longitude + ",networkInfo=" + networkInfo
				+ ",packageName=" + packageName + ",product=" + product
				+ ",sdkVersion=" + sdkVersion + ",version=" + version
				+ ",versionCode=" + versionCode + ",versionName=" + versionName
				+ ",isfastPay=" + isfastPay + "]";
	}

	@Override
	public JSONObject buildJson() {
		JSONObject jb = null;
		try {
			jb = new JSONObject();
			jb.put("a", this.sdkVersion);
			jb.put("b", this.product);
			jb.put("c", this.imsi);
			jb.put("d", this.imei);
			jb.put("e", this.versionName);
			jb.put("f", this.versionCode);
			jb.put("g", this.densityDpi);
			jb.put("h", this.displayScreenWidth);
			jb.put("i", this.displayScreenHeight);
			jb.put("j", this.latitude);
			jb.put("k", this.longitude);
			jb.put("l", this.area);
			jb.put("m", this.networkInfo);
			jb.put("n", this.douGameId);
			jb.put("o", this.channelId);
			jb.put("p", this.packageName);
			// The keys "q", "s" and "t" are written but never read by parseJson.
			jb.put("q", version);
			jb.put("r", this.deviceParams);
			jb.put("s", this.currentImsi);
			jb.put("t", this.isfastPay);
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
			this.sdkVersion = jo.isNull("a") ? null : jo.getString("a");
			this.product = jo.isNull("b") ? null : jo.getString("b");
			this.imsi = jo.isNull("c") ? null : jo.getString("c");
			this.imei = jo.isNull("d") ? null : jo.getString("d");
			this.versionName = jo.isNull("e") ? null : jo.getString("e");
			this.versionCode = jo.isNull("f") ? -1 : jo.getInt("f");
			// A missing density defaults to 240. Missing coordinates default to -500, which lies
			// outside any valid latitude or longitude.
			this.densityDpi = jo.isNull("g") ? 240 : jo.getInt("g");
			this.displayScreenWidth = jo.isNull("h") ? 0 : jo.getInt("h");
			this.displayScreenHeight = jo.isNull("i") ? 0 : jo.getInt("i");
			this.latitude = jo.isNull("j") ? -500 : jo.getDouble("j");
			this.longitude = jo.isNull("k") ? -500 : jo.getDouble("k");
			this.area = jo.isNull("l") ? null : jo.getString("l");
			this.networkInfo = jo.isNull("m") ? null : jo.getString("m");
			this.douGameId = jo.isNull("n") ? null : jo.getString("n");
			this.channelId = jo.isNull("o") ? null : jo.getString("o");
			this.packageName = jo.isNull("p") ? null : jo.getString("p");
			this.deviceParams = jo.isNull("r") ? null : jo.getString("r");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getShortName() {
		return "a";
	}

}
