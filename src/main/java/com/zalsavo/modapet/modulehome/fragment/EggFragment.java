/*
 * Shows a two-column grid of pets obtainable by paying, and runs the pay-and-reveal flow. The pet
 * config list arrives through the fragment arguments; once a user is known, the presenter's list
 * result is matched against it by id so the grid shows config entries. Tapping submit opens the
 * login sheet when the binding holds no user, and otherwise starts a payment whose callback
 * arrives on a cached main-thread Handler. For any status other than -10, the result is requested
 * after three seconds; a 2027 result starts an SVGA animation, and when it ends the reward pets
 * are matched again, their coins added to the user and a dialog shown. userInfoBean is shared by
 * these steps and by the LiveDataBus coin observer, which changes it and posts it back to the view
 * model.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;

import com.talmebex.myapplication.sdk.PaymentCallbackInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.EggPetItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentEggBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.PayUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.anno.CreatePresenter;
import com.fennonia.sugarlibrary.base.anno.PresenterVariable;
import com.fennonia.sugarlibrary.base.config.AppConfig;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class EggFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView {

    // Page tag passed to the ad-coin dialogs and matched against key 0 of LIVE_REFRESH_COIN
    // payloads, so only updates for this page apply. It is also the request code for the detail page.
    private static final int PAGE_EGG = 2;
    EggPetItemAdapter adapter;
    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;
    // Config entries used by both merge methods to resolve pet ids; it must be set before either
    // merge runs, since both iterate it.
    PetConfigListRet petList;

    FragmentEggBinding fragmentEggBinding;

    // The key "parcelable" must match the one init reads back.
    public static EggFragment newInstance(Parcelable data) {
        EggFragment fragment = new EggFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // petList stays null when the arguments do not carry the key.
        if (getArguments() != null && getArguments().containsKey("parcelable")) {
            petList = getArguments().getParcelable("parcelable");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_egg;
    }


    @Override
    protected void initOthers() {
        // binding comes from the base class; userInfoBean may be null here when no user is logged
        // in, which initView and loadList check.
        fragmentEggBinding = (FragmentEggBinding) binding;
        fragmentEggBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean b) {
        // Shows the new user and reloads the list, since the list request is made per uid.
        KLog.v("onUserChange-" + b.getNickName());
        fragmentEggBinding.setUserInfo(b);
        newLazyLoadData();
    }

    @Override
    public void initImmersionBar() {

        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false, 0.5f)
                .barColor(R.color.imbar_transparent).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the transparent bar with light status icons comes back
        // after other screens.
        initImmersionBar();
    }

    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {

        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        initView();
        initListener();
        setUserVisibleHint(true);
    }


    private void initListener() {
        fragmentEggBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onPopCLick() {

            }

            @Override
            public void onNavCLick() {
                _mActivity.onBackPressed();
            }
        });
        // throttleFirst keeps only the first tap in each one-second window; AutoDispose ends the
        // subscription at ON_DESTROY.
        RxView.clicks(fragmentEggBinding.sheetRoot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    hidePanel();
                });
        // A two-second window, so a quick double tap starts at most one payment or login sheet.
        RxView.clicks(fragmentEggBinding.submitBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    dealPetAction();
                });
        setSheetBehaviorListener(fragmentEggBinding.bottomSheetLayout, fragmentEggBinding.sheetRoot);
        setLoginClickListener(fragmentEggBinding.loginLay.loginQq, fragmentEggBinding.loginLay.loginWeixin,
                fragmentEggBinding.loginLay.loginProtocol, fragmentEggBinding.loginLay.loginProtocolChk);
        fragmentEggBinding.eggAniSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Runs when the reveal animation ends: both overlays are hidden first, then the
                // pay result stored in bindData is merged and shown.
                fragmentEggBinding.sheetRoot.setVisibility(View.GONE);
                fragmentEggBinding.eggAniSvga.setVisibility(View.GONE);
                //实际结果在接口数据基础上按配置表进行合并
                PetLuckRet contentData = mergeRewardData(fragmentEggBinding.getPetLuckPayRet());
                DialogPannel.getInstance().showLuckPetDialog(EggFragment.this.getFragmentManager(), contentData);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });


        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, o -> {
            // Only the integer 9 opens the opened-coins dialog; other payloads are ignored.
            if (o instanceof Integer &&
                    ((int) o) == 9) {
                DialogPannel.getInstance().showAdsCoinOpenedDialog(EggFragment.this.getFragmentManager(), PAGE_EGG, 0);
            }

        });
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, data -> {
            if (data instanceof SparseIntArray) {
                SparseIntArray sparseIntArray = (SparseIntArray) data;
                // SparseIntArray.get returns 0 for a missing key, so a payload without key 0 never
                // matches PAGE_EGG, and a missing key 1 adds nothing.
                if (sparseIntArray.get(0) == PAGE_EGG) {
                    // Example: payload {0: 2, 1: 30} with 100 coins sets 130 and posts the bean
                    // back to the view model.
                    int nCoin = userInfoBean.getCoin() + sparseIntArray.get(1);
                    userInfoBean.setCoin(nCoin);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }

            }
        });
    }

    private void dealPetAction() {


        // Login is judged by the user held on the binding, not by the userInfoBean field.
        if (fragmentEggBinding.getUserInfo() == null) {
            loginOrReg();
        } else {

            payment();
        }
    }

    private void payment() {

        UserInfoBean uif = userInfoBean;
        KLog.v("payment--" + uif.getUid() + "--" + uif.getNickName());
        // The payment reports to getSafeHandler's handler, which drives the rest of the flow.
        PayUtils.instance().startPay(getSafeHandler(), AppConfig.INSTANCE.getApplication(), 3.0, 0,
                uif.getUid(), 2, uif.getNickName(), uif);
    }

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    private void loadList() {
        // Nothing is requested without a user; onUserChange reaches here again through
        // newLazyLoadData once one exists.
        if (userInfoBean == null) return;
        petPresenter.getLuckPayPetList(userInfoBean.getUid());
    }

    private void initView() {
        adapter = new EggPetItemAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        fragmentEggBinding.dataList.setLayoutManager(gridLayoutManager);
        fragmentEggBinding.dataList.setAdapter(adapter);
        adapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.empty_footer, null, false));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            gotoDetail(position);
        });
        // hideAds is true only when the Constant flag is on and the channel differs from the one
        // named here, so that channel still gets ads.
        boolean hideAds = Constant.hideAds && !ToolsUtil.getChannelInfo().equals("dg_hdcw_xiaomi");
        // nextInt(2) yields 0 or 1, so a logged-in user gets the ad-coin dialog about half of the
        // times this runs.
        if (userInfoBean != null && new Random().nextInt(2) == 1 && !hideAds) {
            DialogPannel.getInstance().showAdsCoinOpenDialog(EggFragment.this.getFragmentManager(), PAGE_EGG);
        }
    }

    private void gotoDetail(int position) {
        // Returns early when the adapter has no item at that position.
        if (adapter.getItem(position) == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("currentItem", adapter.getItem(position));

        startForResult(DetailFragment.newInstance(bundle), PAGE_EGG);
    }

    public void loginOrReg() {
        // The container and the login layout are both made visible before expanding, since
        // hidePanel hides the login layout.
        fragmentEggBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentEggBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void bindError(Throwable t, int type) {
        KLog.v("bindError" + type + t);
        // Default message for errors that are not HttpException; an HttpException replaces it with
        // its own text, and an empty message shows no toast.
        String msg = "连接服务器失败";
        if (t instanceof HttpException) {
            msg = ((HttpException) t).getErrorMsg();
        }
        if (!TextUtils.isEmpty(msg))
            ToastUtils.show(msg);
    }

    @Override
    public void bindData(Object data, int type) {
        // Types 1 and 2 carry a logged-in user, 2027 and 2028 carry PetLuckRet results, and any
        // other type is ignored.
        switch (type) {
            case 1:
            case 2:
                handleLogin((UserInfoBean) data);
                break;

            case 2027:

                if (data instanceof PetLuckRet) {
                    PetLuckRet p = (PetLuckRet) data;
                    // Stored on the binding so the animation's onFinished can read it back.
                    fragmentEggBinding.setPetLuckPayRet(p);
                    fragmentEggBinding.sheetRoot.setVisibility(View.VISIBLE);
                    fragmentEggBinding.eggAniSvga.setVisibility(View.VISIBLE);
                    fragmentEggBinding.eggAniSvga.startAnimation();
                    // Logs in again with the stored token and uid after the result arrives.
                    loginPresenter.loginByToken(userInfoBean.getLoginToken(), userInfoBean.getUid(), true);

                }
                break;
            case 2028:
                if (data instanceof PetLuckRet) {
                    PetLuckRet p = (PetLuckRet) data;
                    fragmentEggBinding.setPetLuckRet(p);
                    // mergeData sets the binding value again, this time with the filtered list.
                    mergeData(p);
                }
                break;
        }
    }

    private void mergeData(PetLuckRet ret) {

        ArrayList<PetBean> petBeans = new ArrayList<>();
        // The inner loop has no break, so every config entry with a matching cfgId is added and
        // duplicates in the config repeat in the grid; pets with no match are dropped, and order
        // follows the result list.
        for (PetBean p1 : ret.getLuckPayPets()) {
            for (PetBean p2 : petList.getData()) {
                if (p1.getPetId() == p2.getCfgId()) {
                    petBeans.add(p2);
                }
            }
        }
        // The result's list is replaced, so it now holds config entries rather than the returned
        // items.
        ret.setLuckPayPets(petBeans);
        fragmentEggBinding.setPetLuckRet(ret);
        adapter.setNewData(petBeans);
        adapter.loadMoreComplete();
    }

    private PetLuckRet mergeRewardData(PetLuckRet ret) {

        ArrayList<PetBean> petBeans = new ArrayList<>();
        int coinall = 0;
        // Unlike mergeData, only the first matching entry is taken and negative coins count as 0.
        // Example: results with coins 50 and -5 matching two entries give coinall 50, set those
        // entries to 50 and 0, and add 50 to the user's coins.
        for (PetBean p1 : ret.getLuckPayPets()) {
            for (PetBean p2 : petList.getData()) {
                if (p1.getPetId() == p2.getCfgId()) {
                    coinall += p1.getCoin() > 0 ? p1.getCoin() : 0;

                    // This writes into the petList entry itself, so the coin value stays on it
                    // after the dialog.
                    p2.setCoin(p1.getCoin() > 0 ? p1.getCoin() : 0);
                    petBeans.add(p2);
                    break;
                }
            }
        }
        // The user bean is posted only when some coin was won.
        if (coinall > 0) {
            int nCoin = userInfoBean.getCoin() + coinall;
            userInfoBean.setCoin(nCoin);
            userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
        }

        ret.setLuckPayPets(petBeans);
        return ret;
    }

    private Handler handler;

    // Created once on the main looper and reused, so every payment reports to the same handler.
    private Handler getSafeHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // Only what 30 is handled; other messages are ignored.
                    if (msg.what == 30) {
                        KLog.v("pay 充值结束");
                        PaymentCallbackInfo info = (PaymentCallbackInfo) msg.obj;
                        // Status -10 is only logged; any other status hides the panel and goes on
                        // to fetch the result.
                        if (info.statusCode == -10) {
                            KLog.v(info.statusCode + " " + info.desc);
                        } else {
                            hidePanel();
                            showDialogLoading("正在获取支付结果");
                            // Waits 3000 ms with the loading dialog shown before asking for the
                            // pay result.
                            MainHandler.getHandler().postDelayed(() -> {
                                hideDialogLoading();
                                petPresenter.getLuckPayResult(userInfoBean.getUid());
                            }, 3000);
                        }
                    }
                }
            };
        }
        return handler;
    }

    @Override
    protected void doLogin(HashMap<String, Object> parsm) {

        // The parameter map is turned into a request body for the social-login call.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(parsm), true);
    }

    @Override
    protected void hidePanel() {
        // Ignored while the reveal animation plays, so taps on the sheet cannot hide it
        // mid-animation.
        if (fragmentEggBinding.eggAniSvga.isAnimating()) return;
        fragmentEggBinding.loginLay.getRoot().setVisibility(View.GONE);
        // Hides only the login layout and the sheet; sheetRoot's own visibility is left unchanged.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }


}
