/*
 * Offers a fixed list of three coin packages, starts a payment for the tapped one and receives the
 * outcome on a Handler bound to the main looper. After any payment callback except status -10, it
 * shows a loading dialog for three seconds and then runs a token login for the current user. Ad
 * rewards arrive on the LiveDataBus tagged with a page id; those tagged PAGE_RECHARGE are added to
 * the shared user in userInfoViewModel. fragmentRechargeBinding and userInfoBean come from
 * initOthers and are read by the view, listener and payment code.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import baselibrary.bean.CoinBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;

import com.talmebex.myapplication.sdk.PaymentCallbackInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.CoinItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentRechargeBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.PayUtils;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.anno.CreatePresenter;
import com.fennonia.sugarlibrary.base.anno.PresenterVariable;
import com.fennonia.sugarlibrary.base.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

@CreatePresenter(presenter = LoginPresenter.class)
public class RechargeFragment extends BaseNeedLoginFragment implements LoginContract.IView {

    /**
     * Page id passed to the payment call and the ads dialog and matched in coin events, so only
     * rewards tagged with it are credited here.
     */
    private static final int PAGE_RECHARGE = 1;

    @PresenterVariable
    LoginPresenter loginPresenter;

    CoinItemAdapter adapter;
    FragmentRechargeBinding fragmentRechargeBinding;

    /**
     * Created on first use by getSafeHandler and reused for each later payment.
     */
    private Handler handler;

    /**
     * The given bundle becomes the fragment arguments as is.
     */
    public static RechargeFragment newInstance(Bundle bundle) {
        RechargeFragment mFragment = new RechargeFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected void initOthers() {
        fragmentRechargeBinding = (FragmentRechargeBinding) binding;
        fragmentRechargeBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        // Snapshot of the current user; it is null with nobody logged in, which initView and
        // payment check for.
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        // Rebinds the displayed user on every change; the log line expects a non-null user.
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentRechargeBinding.setUserInfo(userInfoBean);
        newLazyLoadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        // Same bar setup as elsewhere but with dark status icons, reapplied on each resume and on
        // lazy init.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true, 0.5f).barColor(R.color.imbar_transparent)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        fragmentRechargeBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onNavCLick() {
                _mActivity.onBackPressed();
            }

            @Override
            public void onPopCLick() {

            }
        });

        // Only ad-complete events with source 9 open the coin-opened dialog, tagged PAGE_RECHARGE
        // so that the coin observer below matches it.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, data -> {
            if (data instanceof Integer) {
                int source = (int) data;
                if (source == 9) {
                    DialogPannel.getInstance().showAdsCoinOpenedDialog(getFragmentManager(), PAGE_RECHARGE, 0);

                }
            }
        });
        // Key 0 of the SparseIntArray is the page id and key 1 the coin delta, and a missing key
        // reads as 0. Example: coin 200 with {0:1, 1:50} becomes 250 and is reposted to the view
        // model. userInfoBean is read without a check.
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, object -> {
            if (object instanceof SparseIntArray) {
                SparseIntArray arr = (SparseIntArray) object;
                int pageSource = arr.get(0);
                if (pageSource == PAGE_RECHARGE) {
                    int coin = userInfoBean.getCoin() + arr.get(1);
                    userInfoBean.setCoin(coin);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
            }
        });
    }


    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }


    private void loadList() {

    }

    private void initView() {
        if (userInfoBean != null) {
            // The starting coin count is written only when a user is loaded.
            fragmentRechargeBinding.rechargeCoinTv.setText(String.valueOf(userInfoBean.getCoin()));
        }

        adapter = new CoinItemAdapter();
        // Vertical and not reversed, so the header sits at the top.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        View header = LayoutInflater.from(mContext).inflate(R.layout.recharge_header, null, false);
        adapter.addHeaderView(header);
        fragmentRechargeBinding.dataList.setLayoutManager(linearLayoutManager);
        fragmentRechargeBinding.dataList.setAdapter(adapter);


        // The packages are hard-coded rather than loaded; payment reads only getAmount from the
        // tapped one.
        List<CoinBean> list = new ArrayList<>();
        list.add(new CoinBean(5, 10, 5000));
        list.add(new CoinBean(8, 18, 10000));
        list.add(new CoinBean(16, 25, 22000));

        adapter.setNewData(list);

        adapter.loadMoreComplete();
        adapter.setOnItemClickListener((adapter, view, position) -> payment(position));


        // noAds is true only when hideAds is set and the channel differs from the listed one. So
        // hideAds on that channel still leaves ads on, and with hideAds off, ads stay on
        // everywhere.
        boolean noAds =Constant.hideAds&&!ToolsUtil.getChannelInfo().equals("dg_hdcw_xiaomi");

        // nextInt(2) returns 0 or 1, so when ads are allowed and a user is present, the dialog
        // opens on about half of the entries.
        if (userInfoBean!=null&&new Random().nextInt(2) == 1&&!noAds) {
            DialogPannel.getInstance().showAdsCoinOpenDialog(getFragmentManager(), 2);
        }


    }

    private void payment(int position) {
        // Guards taps on positions with no item and taps while no user is loaded.
        if (adapter.getItem(position) == null || userInfoBean == null) {
            return;
        }

        CoinBean coinBean = adapter.getItem(position);


        // The amount comes from the tapped package; the outcome is delivered later as a message to
        // the handler from getSafeHandler, not returned here.
        PayUtils.instance().startPay(getSafeHandler(), AppConfig.INSTANCE.getApplication(), coinBean.getAmount(), 0,
                userInfoBean.getUid(), PAGE_RECHARGE, userInfoBean.getNickName(), userInfoBean);
        KLog.v("gotoDetail");


    }


    @Override
    public void bindError(Throwable t, int requestCode) {
        KLog.v("bindError" + requestCode + t);
        // Starts from a fixed connection-failure message; an HttpException replaces it with its
        // own message, and an empty result shows no toast.
        String errorData = "连接服务器失败";
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            errorData = httpException.getErrorMsg();
        }
        if (!TextUtils.isEmpty(errorData)) {
            ToastUtils.show(errorData);
        }


    }

    @Override
    public void bindData(Object t, int requestCode) {
        // Only request code 2 is handled: the UserInfoBean goes to handleLogin and then the
        // invite-partner dialog opens.
        switch (requestCode) {

            case 2:
                handleLogin((UserInfoBean) t);
                DialogPannel.getInstance().showdInvitePartnerDialog(getFragmentManager());
                break;
        }
    }

    @Override
    protected void doLogin(HashMap<String, Object> params) {
        // Wraps the social-login params into a request body for the login presenter.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(params), true);
    }

    @Override
    protected void hidePanel() {

    }

    private Handler getSafeHandler() {

        // Built once on the main looper, so payment callbacks are handled on the UI thread
        // whatever thread posts them.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    PaymentCallbackInfo paymentCallbackInfo;
                    //支付回调
                    if (msg.what == 30) {
                        // Message 30 carries a PaymentCallbackInfo. Status -10 is only logged and
                        // ends the handling, and every other status moves on to the loading flow.
                        KLog.v("pay 充值结束");
                        paymentCallbackInfo = (PaymentCallbackInfo) msg.obj;
                        if (paymentCallbackInfo.statusCode == -10) {
                            KLog.v(paymentCallbackInfo.statusCode + " " + paymentCallbackInfo.desc);
                            return;
                        }
                        hidePanel();
                        showDialogLoading("正在获取支付结果");
                        // After 3000 ms the loading dialog closes and a token login runs, reading
                        // userInfoBean at that moment, so a user must still be loaded.
                        MainHandler.getHandler().postDelayed(() -> {
                            hideDialogLoading();
                            loginPresenter.loginByToken(userInfoBean.getLoginToken(), userInfoBean.getUid(), true);
                        }, 3000);

                    }
                }
            };

        }
        return handler;
    }

}
