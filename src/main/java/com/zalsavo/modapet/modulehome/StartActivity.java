/*
 * Splash screen that asks for runtime permissions and then runs three startup jobs side by side:
 * one-time setup of third-party libraries for the process, automatic login with a stored token,
 * and a fetch of the pet configuration. A CountDownLatch of three tracks these jobs. Each job
 * counts down once, whether it succeeds, fails or is skipped, from the permission callback, the
 * login helpers, or the presenter callbacks bindData and bindError. A background task blocks on
 * the latch and then opens HomeActivity with whatever user info was obtained. On stop, the
 * activity finishes itself only after the latch has reached zero.
 */
package com.zalsavo.modapet.modulehome;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.ui.widget.loadSir.EmptyCallback;
import baselibrary.ui.widget.loadSir.ErrorCallback;
import baselibrary.ui.widget.loadSir.LoadingLoodersirCallback;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;

import cn.jpush.android.api.JPushInterface;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jayfeng.lesscode.core.$;
import com.jayfeng.lesscode.core.BitmapLess;
import com.jayfeng.lesscode.core.DisplayLess;
import com.jayfeng.lesscode.core.NetworkLess;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.kingja.loadsir.core.LoadSir;
import com.leon.channel.helper.ChannelReaderUtil;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.BaseActivity;
import com.fennonia.sugarlibrary.base.anno.CreatePresenter;
import com.fennonia.sugarlibrary.base.anno.PresenterVariable;
import com.fennonia.sugarlibrary.base.config.AppConfig;
import com.fennonia.sugarlibrary.core.AppManager;
import com.fennonia.sugarlibrary.rx.RxEventBus;
import com.fennonia.sugarlibrary.util.Constant;
import com.fennonia.sugarlibrary.util.CrashReportingTree;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.yokeyword.fragmentation.Fragmentation;

import timber.log.Timber;

/**
 * The annotation names the two presenters whose fields below are marked with PresenterVariable;
 * their results come back through bindData and bindError, keyed by an int type code.
 */
@CreatePresenter(presenter = {LoginPresenter.class, PetPresenter.class})
public class StartActivity extends BaseActivity implements LoginContract.IView, PetContract.IView {
  @PresenterVariable
  LoginPresenter loginPresenter;
  @PresenterVariable
  PetPresenter petPresenter;
  // Per-instance guard against asking for permissions twice; the process-wide library setup flag
  // is Constants.isAppInit instead.
  private boolean isInit = false;
  // Set at the end of the background library setup; here it is only read for logging.
  private boolean init = false;
  // Becomes 2 once gotoMain has run; otherwise it is only logged.
  private int nextType = -1;
  private boolean logined = false;
  private boolean getNotice = false;
  // Asked for in one RxPermissions call, whose subscriber receives a single granted flag that is
  // true only when every one of them is granted.
  private static String[] PERMISSION = new String[]{READ_PHONE_STATE, ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
  // Created with a count of 3 in init: one slot for library setup, one for login, one for the pet
  // config.
  CountDownLatch countDownLatch;
  UserInfoBean loginData;
  Disposable umDispose;
  // Waits on the latch off the main thread; kept in a field so onDestroy can cancel it.
  private ThreadUtils.Task<Object> waitTask;

  @Override
  protected void initImmersionBar() {
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(true, 0.2f)
        .init();
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_start;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    Log.v("init", Constants.isAppInit + "");
    // 等待初始化、登录和配置三项完成后进入主页
    countDownLatch = new CountDownLatch(3);
    // Because isInit belongs to this instance, a recreated activity requests permissions again.
    if (!isInit) {
      requestPerMissions();
      isInit = true;
    }

    waitTask = new ThreadUtils.Task<Object>() {
      @Override
      public Object doInBackground() throws Throwable {
        KLog.v("countDownLatch=" + countDownLatch.getCount());
        // Blocks this worker until all three slots are counted down; until then the app stays on
        // the splash screen.
        countDownLatch.await();
        return null;
      }

      @Override
      public void onSuccess(Object result) {
        // Runs once the wait ends. userInfo is set only if a login succeeded, otherwise it is
        // null.
        gotoMain();
      }

      @Override
      public void onCancel() {
      }

      @Override
      public void onFail(Throwable t) {
      }
    };
    ThreadUtils.executeBySingle(waitTask);
  }

  private void setBg() {
    // Decodes the raw background drawable and scales it to the display's width and height.
    ImageView spBg = findViewById(R.id.splash_bg);
    Bitmap bmpSrc = BitmapLess.$raw(AppConfig.INSTANCE.getApplication(), R.drawable.bg);
    spBg.setImageBitmap(BitmapLess.$scale(bmpSrc, DisplayLess.$width(StartActivity.this), DisplayLess.$height(StartActivity.this), false));
  }

  private void initPublicLib() {
    Constant.WECHAT_APPID = "YOUR_WECHAT_APP_ID";
    ToastUtils.init(AppConfig.INSTANCE.getApplication());
    if (AppConfig.INSTANCE.getSugarConfigure().getToastStyle() != null) {
      ToastUtils.initStyle(AppConfig.INSTANCE.getSugarConfigure().getToastStyle()); // 传入自定义的 Toast 样式
    }
    KLog.init(Constant.DEBUG);

    // The helper is built twice; the second build adds debug logging under the LESSCODE tag and
    // two 5000 ms HTTP timeouts.
    $.getInstance().context(AppConfig.INSTANCE.getApplication()).build();
    $.getInstance().context(AppConfig.INSTANCE.getApplication())
        .log(Constant.DEBUG, "LESSCODE")
        .http(5000, 5000)
        .build();
    KLog.v("initPublicLib--" + Constant.SERVER_URL);
    KLog.v("ModaApplication--START");
    RetrofitUrlManager.getInstance().putDomain("game", Constant.SERVER_URL + ":" + "8866/");
    // The ad SDK is initialized with asyncInit and takes no part in the latch, so startup does not
    // wait for it.
    TTAdSdk.init(getApplicationContext(),
        new TTAdConfig.Builder()
            .appId("YOUR_TT_AD_APP_ID")
            .useTextureView(true)
            .appName("手机互动宠物")
            .titleBarTheme(1)
            .allowShowNotify(true)//是否允许sdk展示通知栏提示
            .allowShowPageWhenScreenLock(false)//是否在锁屏场景支持展示广告落地页
            .debug(false)
            .asyncInit(true)//异步初始化
            .directDownloadNetworkType(4, 3)//允许直接下载的网络状态集合
            .supportMultiProcess(false)//是否支持多进程
            .build());

    // The rest of the library setup runs on a CPU pool thread, and its outcome releases the first
    // latch slot.
    ThreadUtils.executeByCpu(new ThreadUtils.Task<Object>() {
      @Override
      public Object doInBackground() throws Throwable {
        Utils.init(AppConfig.INSTANCE.getApplication());
        LogUtils.getConfig().setLogSwitch(Constant.DEBUG);

        if (AppConfig.INSTANCE.getAppSetting().getAdapter() != null) {
          Gloading.debug(Constant.DEBUG);
          Gloading.initDefault(AppConfig.INSTANCE.getAppSetting().getAdapter());
        }

        if (Constant.DEBUG) {
          Timber.plant(new Timber.DebugTree());
        } else {
          Timber.plant(new CrashReportingTree());
        }

        JPushInterface.setDebugMode(Constant.DEBUG);
        JPushInterface.init(AppConfig.INSTANCE.getApplication());
        JPushInterface.setChannel(AppConfig.INSTANCE.getApplication(), ChannelReaderUtil.getChannel(getApplicationContext()));
        Fragmentation.builder().debug(Constant.DEBUG).install();

        LoadSir.beginBuilder()
            .addCallback(new ErrorCallback())//错误
            .addCallback(new EmptyCallback())//空
            .addCallback(new LoadingLoodersirCallback())//加载
            .setDefaultCallback(LoadingLoodersirCallback.class)//设置默认加载状态页
            .commit();
        init = true;
        return null;
      }

      @Override
      public void onSuccess(Object result) {
        countDownLatch.countDown();
        KLog.v("ModaApplication--FINISH" + nextType + "--" + logined);
      }

      @Override
      public void onCancel() {
        // Counting down on cancel and on failure as well keeps the latch from waiting forever when
        // setup throws.
        countDownLatch.countDown();
      }

      @Override
      public void onFail(Throwable t) {
        countDownLatch.countDown();
      }
    });
  }

  int requestPermissionTime = 0;

  final void requestPerMissions() {
    // AutoDispose ties the request to ON_DESTROY, so a result that arrives after destruction is
    // dropped.
    getPresenter().getRxPermissions().request(PERMISSION).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(granted -> {
      KLog.v("requestPerMissions " + String.valueOf(granted) + Constants.isAppInit);
      if (granted) {
        // Libraries are set up only once per process; a later StartActivity that finds them ready
        // releases their slot at once.
        if (!Constants.isAppInit) {
          initPublicLib();
          Constants.isAppInit = true;
        } else {
          countDownLatch.countDown();
        }

        // Login and the config fetch start only after permission is granted, and their callbacks
        // supply the other two counts.
        setBg();
        autoLogin();
        petPresenter.getPetList("1.0.0", ToolsUtil.getChannelInfo());
      } else {
        // The count starts at 0. The first and second denials (counts 0 and 1) show a toast and
        // retry after 2000 ms. The third denial (count 2) opens the app's system settings page and
        // exits.
        if (requestPermissionTime > 1) {
          PermissionUtils.launchAppDetailsSettings();
          AppManager.getAppManager().appExit(false);
        } else {
          Toast.makeText(getApplicationContext(), "请允许App运行时所需权限!", Toast.LENGTH_LONG).show();
          MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
              requestPerMissions();
            }
          }, 2000);
        }
        // Incremented after the check, which is what allows two retries before giving up.
        requestPermissionTime++;
      }
    });
  }

  private void autoLogin() {
    KLog.v("autoLogin" + NetworkLess.$online());
    // When offline, login is skipped and its slot is released, so HomeActivity opens without user
    // info.
    boolean online = NetworkLess.$online();
    if (!online) {
      countDownLatch.countDown();
    } else {
      loginByToken();
    }
  }

  private String token;
  private int uid;

  private void loginByToken() {
    // 有保存的token和uid时用token自动登录
    token = MMKVConfig.getString("token_string");
    uid = MMKVConfig.getInt("uId_int");
    KLog.v("requestPerMissions " + !TextUtils.isEmpty(token) + "uid=" + uid);
    // Auto-login needs both a non-empty token and a non-zero uid. Its outcome is handled as type 2
    // in bindData and bindError.
    if (!TextUtils.isEmpty(token) && uid != 0) {
      loginPresenter.loginByToken(token, uid, true);
    } else {
      countDownLatch.countDown();
    }
  }

  private UserInfoBean userInfo;

  private void handleLogin(UserInfoBean userInfo) {
    showDialogLoading();
    KLog.v("handleLogin--" + userInfo);
    this.userInfo = userInfo;
    // Credentials are written to both SharedPreferences and MMKV under the same keys; loginByToken
    // reads only the MMKV copies.
    SharedPreferenceLess.$put("token_string", userInfo.getLoginToken());
    SharedPreferenceLess.$put("uId_int", userInfo.getUid());
    MMKVConfig.putString("token_string", userInfo.getLoginToken());
    MMKVConfig.putInt("uId_int", userInfo.getUid());
    logined = true;
    // userInfo is assigned before this countdown, so the waiting task sees it when the latch
    // opens.
    countDownLatch.countDown();
  }

  private void gotoMain() {
    KLog.v("gotoMain--" + init +"userInfo = " + userInfo);
    nextType = 2;
    Intent intent = new Intent(this, HomeActivity.class);
    // userInfo is null here when login was skipped or failed, and HomeActivity receives that value
    // as the "userInfo" extra.
    intent.putExtra("userInfo", userInfo);
    startActivity(intent);
  }

  @Override
  protected void onStop() {
    super.onStop();
    KLog.v("onStop--" + isInit);
    // The splash closes on stop only once all three jobs have finished. Stopping earlier keeps it
    // alive so the pending wait can still open HomeActivity.
    if (countDownLatch != null && countDownLatch.getCount() == 0) {
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    try {
      // If HomeActivity is already open, coming back to this screen forwards straight to it again.
      Class<?> clazz = Class.forName("com.zalsavo.modapet.modulehome.HomeActivity");
      if (AppManager.getAppManager().hasActivity(clazz)) {
        gotoMain();
      }
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }

  // The back button does nothing here; onKeyDown turns the back key into a full app exit instead.
  @Override
  public void onBackPressed() {

  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    KLog.v("StartActivity-finalize");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RxEventBus.getInstance().removeAllStickyEvents();

    if (umDispose != null) {
      umDispose.dispose();
    }
    // Cancels the pending latch wait that belongs to this activity.
    if (waitTask != null) {
      waitTask.cancel();
    }
  }

  @Override
  public void bindError(Throwable t, int type) {
    KLog.v("bindError" + type + t);
    // A toast is shown only for failures that are not HttpException, such as connection errors;
    // server-side errors stay silent.
    String msg = "";
    if (!(t instanceof HttpException)) {
      msg = "连接服务器失败";
    }

    // Only types 2 and 2020 release a latch slot; any other type only reports.
    if (2 == type) {
      // A 403 on token login clears the stored token but keeps the uid, so the next start skips
      // auto-login because the token is empty.
      if (t instanceof HttpException && ((HttpException) t).getErrorCode() == 403) {//token过期，清除token
        MMKVConfig.putString("token_string", "");
      }
      countDownLatch.countDown();
    } else if (2020 == type) {
      // A failed config fetch still releases its slot so startup goes on, and hideAds keeps its
      // current value.
      countDownLatch.countDown();
    }

    if (!TextUtils.isEmpty(msg)) {
      Toast.makeText(AppConfig.INSTANCE.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void bindData(Object list, int type) {
    // Type 1 and the token login (type 2) both carry a UserInfoBean and go through the same
    // storage path.
    if (1 == type) {
      loginData = (UserInfoBean) list;
      handleLogin(loginData);
    } else if (2 == type) {
      loginData = (UserInfoBean) list;
      KLog.v("CODE_LOGIN_BY_TOKEN" + !TextUtils.isEmpty(loginData.getLoginToken()));
      handleLogin(loginData);
    } else if (2020 == type) {
      if (list instanceof PetConfigListRet) {
        // A filter value of 1 hides ads app-wide, and any other value shows them. Only a
        // PetConfigListRet payload releases the config slot.
        com.zalsavo.modapet.modulehome.util.Constant.hideAds = ((PetConfigListRet) list).getFilter() == 1;
        countDownLatch.countDown();
      }
    }
  }

  @Override
  public void loadData() {

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // The back key exits the whole app; returning false reports the key as not handled here.
      AppManager.getAppManager().appExit(false);
    }
    return false;
  }


  @Override
  public void showDialogLoading(String msg) {
    // Whatever message a caller passes is replaced with the fixed login text.
    super.showDialogLoading("正在登陆");
  }

  private void initARouter(Application mApplication) {

  }

}
