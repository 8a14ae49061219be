/*
 * Shows the user service agreement by loading a fixed web page into a WebView inside the inherited
 * mSubject area. A centred spinner sits over the page and is visible only while a page loads. The
 * static readFromFile reads a named asset into a String and is independent of the view.
 */
package com.talmebex.myapplication.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talmebex.myapplication.entity.Charge;
import com.talmebex.myapplication.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RegisterHttpServiceLayout extends ChargeAbstractLayout {
	private Activity mActivity;

	public RegisterHttpServiceLayout(Activity activity) {
		super(activity);
		// initUI passes mActivity to super.initUI, so it is called only after this field is set.
		this.mActivity=activity;
		initUI();
	}

	
	
	public void initUI() {
		super.initUI(mActivity);
		headView.setTitleText("用户服务协议");
		// A FrameLayout stacks its children, so the bar, added after the WebView, draws on top of
		// it.
		FrameLayout frameLayout = new FrameLayout(mActivity);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mSubject.addView(frameLayout, linearParams);

		WebView webView = new WebView(mActivity);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		final ProgressBar bar = new ProgressBar(mActivity);
		bar.setInterpolator(mActivity, android.R.anim.linear_interpolator);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		// The bar starts hidden, and onPageStarted and onPageFinished toggle it for every page
		// load, including links followed inside the WebView.
		bar.setVisibility(View.GONE);

		frameLayout.addView(webView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		frameLayout.addView(bar, params);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				bar.setVisibility(View.GONE);
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				bar.setVisibility(View.VISIBLE);

			}
		});
		webView.loadUrl("https://cdn.example/service.html");
		
	}
	
	
	
	/**
	 * Copies the asset into memory in 1 KB chunks and decodes it with the platform default
	 * charset. It returns null if opening or reading throws, and it closes both streams in
	 * finally.
	 */
	public static String readFromFile(Context context, String file) {
		InputStream inputStream = null;
		ByteArrayOutputStream output = null;
		String str = null;
		try {
			inputStream = context.getAssets().open(file);
			byte[] buffer = new byte[1024];
			output = new ByteArrayOutputStream();
			int len;
			while ((len = inputStream.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			str = new String(output.toByteArray());
			Logger.d("示例手游用户服务协议--------->"+str);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (output != null) {
					output.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return str;
	}

	@Override
	public Charge getChargeEntity() {
		return null;
	}
}
