package com.talmebex.myapplication.sdk;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talmebex.myapplication.R;
import com.talmebex.myapplication.util.Logger;
import com.talmebex.myapplication.util.WeChatUtil;

import java.util.HashMap;
import java.util.Map;

public class WeChatH5PayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_h5_pay);
        String url = getIntent().getStringExtra("url");
        WebView webvView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webvView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webvView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String pUrl) {
                Logger.d("WechatH5Pay shouldOverrideUrlLoading: "+ pUrl);
                if(pUrl.startsWith("weixin://wap/pay?")){
                    // 判断用户是否安装了微信客户端
                    if(!WeChatUtil.isWxInstall(WeChatH5PayActivity.this)){
                        Toast.makeText(WeChatH5PayActivity.this, "微信未安装，不能继续微信支付", Toast.LENGTH_SHORT).show();
                        finish();
                        return false;
                    }
                    // 启动微信App
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(pUrl));
                    startActivityForResult(intent,10);
                    // Result code 13 is set before finishing so that whatever started this
                    // activity receives it.
                    setResult(13);
                    finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

            Logger.d("WeChatH5PayActivity onCreate url: "+url);
        Map<String,String> extraHeaders = new HashMap<String,String>();
        // The Referer header goes only with this first request, not with later navigations inside
        // the page.
        extraHeaders.put("Referer", "http://www.payment-host.example/");
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(url)){
            webvView.loadUrl("file:///android_asset/175mg_res/error.html");
        } else {
            webvView.loadUrl(url,extraHeaders);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("WeChatH5PayActivity onActivityResult data: "+data+", requestCode="+requestCode);
    }

    @Override
    public void onBackPressed() {
        Logger.d("Wechat onBackPressed: ");
        // finish is called before super, so the activity closes even if the WebView could go back
        // in history.
        finish();
        super.onBackPressed();
    }


    // System lifecycle ———————————————————————————————————————————————
    @Override
    protected void onStop() {
        super.onStop();
        Logger.d("H5PayActivity onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("H5PayActivity onStart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d("H5PayActivity onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.d("H5PayActivity onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("H5PayActivity onResume");
    }
}
