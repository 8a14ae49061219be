/*
 * Hosts the home screen. onCreate either sends the user to the start page when a static marker is
 * empty, or passes any incoming user info to a shared view model, loads HomeFragment as the root
 * fragment and binds two services. Each service connection stores its AIDL interface in a manager
 * singleton and links a death recipient. That recipient's binderDied unlinks and rebinds, so a
 * crashed service is reconnected while the activity lives. The two bind flags record whether
 * bindService succeeded and decide what onDestroy unbinds. onResume may launch an interstitial ad
 * at most once a minute or show a non-cancelable privacy dialog, and back presses are routed to
 * the top fragment.
 */
package com.zalsavo.modapet.modulehome;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import baselibrary.service.WebViewService;
import baselibrary.ui.widget.floatingpet.FloatWindowService;
import baselibrary.ui.widget.floatingpet.PetManager;
import baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;
import baselibrary.utils.webview.WebviewManager;

import com.baselibrary.IWebViewAidlInterface;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.modapet.modulehome.fragment.GameListFragment;
import com.zalsavo.modapet.modulehome.fragment.base.BaseFragmentation;
import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.config.AppConfig;
import com.fennonia.sugarlibrary.core.AppManager;
import com.fennonia.sugarlibrary.router.ARouterUtils;
import com.umeng.socialize.UMShareAPI;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 主页面
 */
public class HomeActivity extends SupportActivity {
    boolean isInit = false;
    /**
     * Wall-clock time in milliseconds of the last interstitial launch. Because it starts at 0, the
     * first eligible onResume always launches one.
     */
    long ads_tamp = 0;
    private HomeFragment rootFragment;
    private AlertDialog privateDialog;
    /**
     * Each flag holds the return value of the latest bindService call. onDestroy unbinds only when
     * it is true, because unbinding a connection that was never bound throws
     * IllegalArgumentException.
     */
    boolean bindWebviewServeice = false;
    boolean bindPetServeice = false;

    /**
     * Runs on a binder thread when the pet service process dies. If the manager already holds
     * null, it returns without unlinking or rebinding. Otherwise it unlinks this recipient from
     * the dead binder and calls startPetService, which overwrites bindPetServeice with the new
     * bind result.
     */
    private IBinder.DeathRecipient mPetDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (PetManager.getInstance().getPetService() == null) {
                return;
            }

            //没有死亡回调了
            PetManager.getInstance().getPetService().asBinder().unlinkToDeath(mPetDeathRecipient, 0);

            KLog.v("binderDied-mPetDeathRecipient");

            //当服务挂掉后，重新启动
            startPetService();
        }
    };
    /**
     * Same recovery as the pet recipient, for the web view service: it unlinks from the dead
     * binder, then rebinds through startWebViewService.
     */
    private IBinder.DeathRecipient mWebViewDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (WebviewManager.getInstance().getWebViewService() == null) {
                return;
            }

            //没有死亡回调了
            WebviewManager.getInstance().getWebViewService().asBinder().unlinkToDeath(mWebViewDeathRecipient, 0);

            KLog.v("binderDied-mWebViewDeathRecipient");

            //当服务挂掉后，重新启动
            startWebViewService();
        }
    };
    private ServiceConnection mWebviewConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The generated asInterface returns null for a null binder. In that case the manager
            // is cleared before the early return, and no death link is registered.
            IWebViewAidlInterface webViewService = IWebViewAidlInterface.Stub.asInterface(binder);
            WebviewManager.getInstance().setWebViewService(webViewService);
            if (binder == null) {
                return;
            }
            try {
                //设置持久化状态监听
                binder.linkToDeath(mWebViewDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the manager here lets callers check for null instead of calling into a
            // disconnected service.
            WebviewManager.getInstance().setWebViewService(null);
            KLog.v("onServiceDisconnected");

        }
    };
    private ServiceConnection mDesktopPetConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Mirrors the web view connection: the interface is published to PetManager first, and
            // the death recipient is linked only when the binder is non-null.
            IPetAidlInterface petService = IPetAidlInterface.Stub.asInterface(binder);
            PetManager.getInstance().setPetService(petService);
            if (binder == null) {
                return;
            }

            try {
                //设置持久化状态监听
                binder.linkToDeath(mPetDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            PetManager.getInstance().setPetService(null);
            KLog.v("onServiceDisconnected");

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When Constants.isKilled is empty, the activity routes to the start page and finishes
        // every activity AppManager tracks, including itself. It then returns before any layout,
        // view model or service binding happens.
        if(TextUtils.isEmpty(Constants.isKilled)){
            KLog.e("isKilled,will restart");
            ARouterUtils.navigation("/login_activity/start_page");
            AppManager.getAppManager().finishAllActivity();
            finish();
            return;
        }
        if (getIntent().hasExtra("userInfo")) {
            // The view model is scoped to this activity, so fragments that get UserInfoViewModel
            // from it see the posted value. postValue delivers that value later on the main
            // thread.
            UserInfoViewModel viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
            viewModel.userInfoBeanMld.postValue(getIntent().getParcelableExtra("userInfo"));
        }
        setContentView(R.layout.activity_home);

        initImmersionBar();

        // initView must follow setContentView, because it loads the root fragment into the
        // fl_container view of that layout.
        initView();
        //绑定并开启宠物服务
        startPetService();

        startWebViewService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启启动插屏
        if (!Constant.hideAds && System.currentTimeMillis() - ads_tamp > 1000 * 60) {
            ads_tamp = System.currentTimeMillis();
            Intent intent = new Intent(this, AdsSplashActivity.class);
            intent.putExtra("ADS_TYPE", 12);
            startActivity(intent);
        }

        // The dialog is shown only when none is already visible, the showPrivate flag is still
        // true (its default), ads are hidden and the channel string equals one specific value. The
        // visibility check keeps repeated resumes from stacking dialogs.
        if ((privateDialog == null || !privateDialog.isShowing()) && MMKVConfig.getBoolean("showPrivate", true) && Constant.hideAds && ToolsUtil.getChannelInfo().equals("dg_hdcw_yingyongbao")) {
            showPrivateDialog();
        }

    }


    private void showPrivateDialog() {
        // Builds a text view with 12 dp top and side margins inside a frame layout, where -1 and
        // -2 are MATCH_PARENT and WRAP_CONTENT. The text holds two clickable spans, and each opens
        // WebViewActivity with its own page address in the NAVIGATE_URL extra.
        TextView textView = new TextView(getApplicationContext());
        FrameLayout layout1 = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.topMargin = DisplayLess.$dp2px(12);
        params.leftMargin = DisplayLess.$dp2px(12);
        params.rightMargin = DisplayLess.$dp2px(12);
        textView.setLayoutParams(params);
        layout1.addView(textView);
        SpanUtils.with(textView)
                .append("请你务必慎重阅读、充分理解”")
                .append("服务协议")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                        intent.putExtra("NAVIGATE_URL", "http://www.desk-friend.example/regProtocol");
                        HomeActivity.this.startActivity(intent);
                    }
                })
                .append("”和”")
                .append("隐私政策")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                        intent.putExtra("NAVIGATE_URL", "http://www.desk-friend.example/private.html");
                        HomeActivity.this.startActivity(intent);
                    }
                })
                .append(getResources().getString(R.string.private_tip))
                .create();

        final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("服务协议和隐私政策");
        builder1.setView(layout1);

        // The positive button exits the app without recording agreement, so showPrivate stays true
        // and the dialog is offered again on a later qualifying resume.
        builder1.setPositiveButton("暂不试用", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppManager.getAppManager().appExit(false);
                dialog.dismiss();
            }

        });
        // Agreeing stores showPrivate as false, which fails the onResume condition from then on.
        builder1.setNegativeButton("同意", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                MMKVConfig.putBoolean("showPrivate", false);
                dialog.dismiss();
            }

        });
        // Because the dialog is not cancelable, back presses and outside taps cannot close it
        // without a choice. The shown dialog is kept for the visibility check in onResume.
        builder1.setCancelable(false);
        privateDialog = builder1.show();
    }

    /**
     * 初始化沉浸式
     */
    private void initImmersionBar() {
        // Colors the status bar from the app's sugar configuration with non-dark icons.
        // keyboardEnable lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(AppConfig.INSTANCE.getSugarConfigure().getStatusColor())
                .init();
    }

    private void initView() {
        rootFragment = HomeFragment.newInstance(false);
        loadRootFragment(R.id.fl_container, rootFragment);
    }

    private void startPetService() {
        // BIND_AUTO_CREATE creates FloatWindowService if it is not running. The application
        // context only builds the intent; the binding itself belongs to this activity.
        Intent petIntent = new Intent(getApplicationContext(), FloatWindowService.class);
        bindPetServeice = bindService(petIntent, mDesktopPetConnection, BIND_AUTO_CREATE);
    }

    private void startWebViewService() {
        Intent webviewIntent = new Intent(getApplicationContext(), WebViewService.class);
        bindWebviewServeice = bindService(webviewIntent, mWebviewConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each unbind runs only when the matching bind call returned true.
        if (bindWebviewServeice) {
            unbindService(mWebviewConnection);
        }
        if (bindPetServeice) {
            unbindService(mDesktopPetConnection);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.v("onActivityResult--" + requestCode + "---" + resultCode);
        // A result reaches the top fragment only when that fragment is a GameListFragment.
        // UMShareAPI receives every result so that share callbacks can complete.
        ISupportFragment currentFrag = getTopFragment();
        if (currentFrag instanceof GameListFragment) {
            ((GameListFragment) currentFrag).onActivityResult(requestCode, resultCode, data);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragment transitions started by this activity slide horizontally.
        return new DefaultHorizontalAnimator();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the home fragment, a true from Back() sends the task to the launcher through a home
        // intent instead of finishing, and the key is consumed. On any other BaseFragmentation, a
        // true from Back() pops the fragment stack through onBackPressedSupport. Every path except
        // the launcher case returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ISupportFragment topFragment = getTopFragment();
            if (topFragment instanceof HomeFragment) {
                if (((BaseFragmentation) topFragment).Back()) {
                    //goHomeView
                    Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                    launcherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launcherIntent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(launcherIntent);
                    return true;
                }
            } else if (topFragment instanceof BaseFragmentation) {
                boolean result = ((BaseFragmentation) topFragment).Back();
                if (result) {
                    super.onBackPressedSupport();
                }
            }
        }
        return false;
    }
}
