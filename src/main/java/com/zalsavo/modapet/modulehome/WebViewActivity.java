/*
 * Shows a WebviewFragment for the URL passed in NAVIGATE_URL, with optional FULL_SCREEN and
 * ORIENTATION extras. For game ids 2 and 8 it shows a banner ad that a main-looper Handler reloads
 * every minute until the activity is destroyed. The toolbar back arrow steps back through web
 * history before closing the page. Key events go to the fragment first, and a
 * "LIVE_GAME_ACTION_EXIT" LiveDataBus event closes the page. The activity registers itself with
 * AppManager on create and removes itself on destroy.
 */
package com.zalsavo.modapet.modulehome;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalsavo.modapet.modulehome.fragment.base.WebviewFragment;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.core.AppManager;

import me.yokeyword.fragmentation.SupportActivity;

public class WebViewActivity extends SupportActivity {
  private WebviewFragment webFragment;
  public static final String GAME_ID = "GAME_ID";
  public static final String NAVIGATE_URL = "NAVIGATE_URL";
  public static final String ORIENTATION = "ORIENTATION";
  public static final String FULL_SCREEN = "FULL_SCREEN";
  private int gameId = 0;
  private AlertDialog mAlertDialog;
  AddProxy addProxy;
  /**
   * One minute between banner reloads.
   */
  private static final long ADS_INTERVAL = 60 * 1000L;
  public static final int REQUEST_WEBVIEW = 106;

  /**
   * Any message, whatever its what code, triggers a reload; refreshBannerAds then queues the next
   * one, which makes a 60-second loop.
   */
  Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      refreshBannerAds();
    }
  };

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    boolean isFullScreen = false;
    if (getIntent().getExtras() != null
        && getIntent().getExtras().containsKey(FULL_SCREEN)) {
      isFullScreen = getIntent().getExtras().getBoolean(FULL_SCREEN, false);
      // Window features must be requested before setContentView, so the full-screen setup comes
      // first.
      if (isFullScreen) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
    }
    AppManager.getAppManager().addActivity(this);
    setContentView(getLayoutId());
    addProxy = new AddProxy();
    String url = getIntent().getStringExtra(NAVIGATE_URL);
    gameId = getIntent().getIntExtra(GAME_ID, 0);

    if (TextUtils.isEmpty(url)) {
      finish();
    }

    KLog.v("webUrl = " + url);

    // The fragment is added only when extras exist; without them the container stays empty.
    if (getIntent().getExtras() != null) {
      webFragment = WebviewFragment.newInstance(url);
      loadRootFragment(com.baselibrary.R.id.container_lay, webFragment);
    }

    // Only games 2 and 8 get the banner strip; for any other id, ads_lay keeps the visibility set
    // in the layout.
    if (gameId == 2 || gameId == 8) {
      findViewById(com.baselibrary.R.id.ads_lay).setVisibility(View.VISIBLE);
      addProxy.init(AdsTT.getInstance());
      // refreshBannerAds 自行安排下一次刷新
      refreshBannerAds();
    }

    // In full screen the in-layout status bar spacer and app bar are hidden. Otherwise the toolbar
    // becomes the action bar, with its back arrow wired to the web-history listener below.
    if (isFullScreen) {
      findViewById(com.baselibrary.R.id.status_bar_v).setVisibility(View.GONE);
      findViewById(com.baselibrary.R.id.app_bar_layout).setVisibility(View.GONE);
    } else {
      ImmersionBar.with(this)
          .statusBarDarkFont(true, 0.2f)
          .init();
      Toolbar toolbar = (Toolbar) findViewById(com.baselibrary.R.id.toolbar);
      setSupportActionBar(toolbar);
      toolbar.setNavigationIcon(com.baselibrary.R.drawable.bar_icon_back_black);
      toolbar.setContentInsetStartWithNavigation(0);
      toolbar.setNavigationOnClickListener(mtoolBarNavigationOnclick);
    }


    KeyboardUtils.fixAndroidBug5497(this);
    KeyboardUtils.fixSoftInputLeaks(this);
    // The observer is bound to this activity's lifecycle, so a posted exit event closes any open
    // web page.
    LiveDataBus.get().with("LIVE_GAME_ACTION_EXIT").observe(this, value -> {
      finish();
    });
  }

  /**
   * 刷新banner广告
   */
  private void refreshBannerAds() {
    // Loads a banner into ads_lay, then queues message 1 so the handler calls this method again
    // after ADS_INTERVAL. The loop stops only when onDestroy clears the handler.
    addProxy.loadBannerAd(this, (FrameLayout) findViewById(com.baselibrary.R.id.ads_lay), 56);
    handler.sendEmptyMessageDelayed(1, ADS_INTERVAL);
  }

  private int getLayoutId() {
    return com.baselibrary.R.layout.web_activity_lay;
  }

  @Override
  protected void onResume() {
    // An ORIENTATION of 1 means landscape and any other value means portrait; it is applied each
    // time the activity resumes.
    if (getIntent().getExtras() != null
        && getIntent().getExtras().containsKey(ORIENTATION)) {
      setRequestedOrientation(getIntent().getExtras().getInt(ORIENTATION) == 1 ?
          ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    super.onResume();
  }

  public int getGameId() {
    return gameId;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    KLog.v("onActivityResult" + resultCode);
    // A successful result for request 1012 resumes the game in the fragment and passes RESULT_OK
    // back to whoever opened this page.
    if (requestCode == 1012 && resultCode == RESULT_OK) {
      webFragment.gameGoon();
      setResult(RESULT_OK);
    }
  }

  private void showDialog() {
    // Built once and reused. The negative button only dismisses; the positive one dismisses and
    // also closes the page.
    if (mAlertDialog == null) {
      mAlertDialog = new AlertDialog.Builder(this)
          .setMessage("您确定要关闭该页面吗?")
          .setNegativeButton("再逛逛", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              if (mAlertDialog != null) {
                mAlertDialog.dismiss();
              }
            }
          })
          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              if (mAlertDialog != null) {
                mAlertDialog.dismiss();
              }
              finish();
            }
          })
          .create();
    }
    mAlertDialog.show();
  }

  View.OnClickListener mtoolBarNavigationOnclick = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      boolean isInterceptBackPress = false;

      WebviewFragment currentFragment;
      if (getTopFragment() instanceof WebviewFragment) {
        currentFragment = (WebviewFragment) getTopFragment();
        // Web history comes first: the arrow closes the activity only when the page cannot go
        // back.
        if (currentFragment.mAgentWeb.getWebCreator().getWebView().canGoBack()) {
          currentFragment.mAgentWeb.back();
          isInterceptBackPress = true;
        }
      }

      if (!isInterceptBackPress) {
        finish();
      }
    }
  };


  @Override
  protected void onDestroy() {
    super.onDestroy();
    AppManager.getAppManager().removeActivity(this);
    // Stops the banner refresh loop and drops queued messages that point to this activity.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // When the fragment consumes the key, the activity's default handling, such as finishing on
    // back, is skipped.
    if (getTopFragment() instanceof WebviewFragment && ((WebviewFragment) getTopFragment()).handleKeyEvent(keyCode, event)) {
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

}
