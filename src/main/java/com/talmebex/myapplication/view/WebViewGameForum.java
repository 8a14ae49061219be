/*
 * Builds a vertical panel that shows a web page under a header, with a thin progress strip and a
 * bottom bar of four image buttons: home, back, forward and refresh. The constructor assembles
 * everything, loads the given url, and registers the panel as click listener for the buttons and
 * the web view; onClick then acts according to the tapped view's id. After each page load, the
 * page-finished callback swaps the back and forward images according to the web view's history. It
 * records the chosen image names in backState and forwardState, which onClick passes as the second
 * image of each button's state list. Those two fields are static, so every instance shares them.
 */
package com.talmebex.myapplication.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.talmebex.myapplication.uicontrols.LayoutHeadView;
import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Logger;
import com.talmebex.myapplication.util.Utils;

public class WebViewGameForum extends LinearLayout implements View.OnClickListener {
    private LayoutHeadView headView;
    private WebView webView;
    private ImageView back, forward;
    /**
     * The home button loads this value. It is public, so assigning it after construction changes
     * what home loads.
     */
    public String url;
    private Context mContext;
    /**
     * Image names last chosen by the page-finished callback. They start as the plain back and
     * forward images and, being static, are shared by all instances.
     */
    public static String backState = "back.png", forwardState = "forward.png";
    private ProgressBar mPBar;
    /**
     * onClick calls this under id 15. It stays null until the setter runs, so that path needs the
     * setter called first.
     */
    private OnClickListener mBackonClicklicenter;

    public void setBackonClicklicenter(OnClickListener backonClicklicenter) {
        this.mBackonClicklicenter = backonClicklicenter;
    }

    /**
     * The web view's RelativeLayout rules refer to sibling ids 4 (progress strip) and 161 (bottom
     * bar), so those numbers must stay in step with the setId calls below.
     */
    public WebViewGameForum(Context context, String url) {
        super(context);
        this.url = url;
        this.mContext = context;
        setOrientation(VERTICAL);
        RelativeLayout layout = new RelativeLayout(context);
        headView = new LayoutHeadView(context);
        headView.setTitleText("  游戏官网");
        addView(headView);
        mPBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        // A horizontal bar two dp tall spanning the width. With max 100 it takes the
        // WebChromeClient percentage directly.
        RelativeLayout.LayoutParams pbarParmas = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, DimensionUtil.dip2px(context, 2));
        mPBar.setId(4);
        pbarParmas.addRule(RelativeLayout.ALIGN_BOTTOM, 3);
        mPBar.setMax(100);
        pbarParmas.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layout.addView(mPBar, pbarParmas);

        // The bottom bar is 45 dp tall and pinned to the parent's bottom. Each of its four cells
        // gets weight 1 with a fill-parent width, so they split the width equally: a 360 px bar
        // gives 90 px per cell.
        LinearLayout bottom_layout = new LinearLayout(context);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        bottom_layout.setBackgroundColor(0xFFFCFCFC);
        bottom_layout.setId(161);
        bottom_layout.setGravity(Gravity.CENTER_VERTICAL);
        bottom_layout.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams bottomRel = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                DimensionUtil.dip2px(context, 45));
        bottomRel.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        bottomRel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        LinearLayout back_textLayout = new LinearLayout(context);
        back_textLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.weight = 1;
        // Home button, id 165.
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundDrawable(BitmapCache.getDrawable(context, "175mg_res/not_home.png"));
        imageView.setId(165);
        imageView.setOnClickListener(this);
        back_textLayout.addView(imageView);
        bottom_layout.addView(back_textLayout, textParams);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setGravity(Gravity.CENTER);
        // Back button, id 162. Its image is replaced after every page load.
        back = new ImageView(context);
        back.setBackgroundDrawable(BitmapCache.getDrawable(context, "175mg_res/back.png"));
        back.setId(162);
        back.setOnClickListener(this);
        LinearLayout.LayoutParams back_textParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        back_textParams.weight = 1;
        linearLayout.addView(back);
        bottom_layout.addView(linearLayout, back_textParams);

        LinearLayout forward_layout = new LinearLayout(context);
        // Forward button, id 163. Like back, its image is replaced after every page load.
        forward = new ImageView(context);
        forward_layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams forward_textparams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        forward_textparams.weight = 1;
        forward.setBackgroundDrawable(BitmapCache.getDrawable(context, "175mg_res/forward.png"));
        forward.setId(163);
        forward.setOnClickListener(this);
        forward_layout.addView(forward);
        bottom_layout.addView(forward_layout, forward_textparams);

        LinearLayout refresh_layout = new LinearLayout(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        refresh_layout.setGravity(Gravity.CENTER);
        params5.weight = 1;
        // Refresh button, id 164.
        ImageView imageView2 = new ImageView(context);
        imageView2.setBackgroundDrawable(BitmapCache.getDrawable(context, "175mg_res/notrefresh.png"));
        imageView2.setId(164);
        imageView2.setOnClickListener(this);
        refresh_layout.addView(imageView2);
        bottom_layout.addView(refresh_layout, params5);
        layout.addView(bottom_layout, bottomRel);
        // Web view, id 166. It fills the space between the progress strip and the bottom bar.
        webView = new WebView(context);
        webView.setId(166);
        webView.setPadding(0, 0, 0, 0);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setBackgroundColor(0xffffffff);
        webView.requestFocus();
        webView.setBackgroundColor(0xffffffff);
        // 进行支持JavaScript脚本，及缩放的设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(true);
        // Overview mode plus a wide viewport fit the page width to the screen on load, and
        // built-in zoom allows pinching.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Refreshes the images after every load because navigation changes the history.
                // The name stored here becomes the second image passed to
                // Utils.getStateListDrawable the next time that button is tapped.
                if (webView.canGoBack()) {
                    back.setBackgroundDrawable(BitmapCache.getDrawable(mContext, "175mg_res/not_back.png"));
                    backState = "not_back.png";
                } else {
                    back.setBackgroundDrawable(BitmapCache.getDrawable(mContext, "175mg_res/back.png"));
                    backState = "back.png";
                }

                if (webView.canGoForward()) {
                    forward.setBackgroundDrawable(BitmapCache.getDrawable(mContext, "175mg_res/not_forward.png"));
                    forwardState = "not_forward.png";
                } else {
                    forward.setBackgroundDrawable(BitmapCache.getDrawable(mContext, "175mg_res/forward.png"));
                    forwardState = "forward.png";
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        RelativeLayout.LayoutParams webL = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Places the web view below the progress strip and above the bottom bar.
        webL.addRule(RelativeLayout.BELOW, 4);
        webL.addRule(RelativeLayout.ABOVE, 161);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Logger.d("progress" + newProgress);
                // Shows the strip while progress is below 100 and hides it at 100. INVISIBLE keeps
                // its two dp of space, so the web view below does not shift.
                if (newProgress < 100) {
                    mPBar.setVisibility(View.VISIBLE);
                    mPBar.setProgress(newProgress);
                } else {
                    mPBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Loading starts here, after both clients are set, so the very first load already drives
        // the strip and the button images.
        webView.loadUrl(url);
        webView.setOnClickListener(this);
        layout.addView(webView, webL);
        addView(layout);
    }

    @Override
    public void onClick(View v) {
        // The ids come from the constructor: 162 back, 163 forward, 164 refresh, 165 home.
        int id = v.getId();
        switch (id) {
            case 15:
                mBackonClicklicenter.onClick(v);
                break;
            case 162:
                // The tapped button gets a state list built from a fixed name and the current
                // backState. Navigation happens only when history allows it, so a tap with empty
                // history changes just the image.
                v.setBackgroundDrawable(Utils.getStateListDrawable(mContext, "comfrie_back.png", backState));
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case 163:
                // Same pattern as back, using forwardState and forward history.
                v.setBackgroundDrawable(Utils.getStateListDrawable(mContext, "comfrie_forward.png", forwardState));
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            case 164:
                v.setBackgroundDrawable(Utils.getStateListDrawable(mContext, "refresh.png", "notrefresh.png"));
                // Reloads whatever page is current, not necessarily the starting url.
                webView.reload();
                break;
            case 165:
                v.setBackgroundDrawable(Utils.getStateListDrawable(mContext, "home.png", "not_home.png"));
                // Navigates to the url field as a new load rather than stepping back through
                // history.
                webView.loadUrl(url);
                break;
        }
    }
}
