/*
 * Shows a list of games fetched through the pet presenter and lets a logged-in user open one in a
 * full-screen web view, while users with no bound user get a bottom-sheet login panel.
 * newLazyInitView builds the views and listeners, and newLazyLoadData requests the list. bindData
 * routes presenter replies by request code, either filling the adapter or passing login results to
 * handleLogin. The coin balance lives on the shared user in userInfoViewModel: reward events on
 * the LiveDataBus add to it and repost it. Returning from a game runs a token login again.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.adapter.GameItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentGameListBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.GameBean;
import com.zalsavo.modapet.modulehome.http.api.bean.GameListRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.anno.CreatePresenter;
import com.fennonia.sugarlibrary.base.anno.PresenterVariable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class GameListFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView {

    public static final int PAGE_GAME = 5;
    // Page id passed to the ads dialog and matched in LIVE_REFRESH_COIN events, so this fragment
    // credits only coin events tagged with it.
    private static final int PAGE_GAME_LIST = 4;

    // Never assigned in this class; it is filled for the PetPresenter listed in @CreatePresenter.
    @PresenterVariable
    PetPresenter petPresenter;
    GameItemAdapter adapter;
    FragmentGameListBinding fragmentGameListBinding;


    // Holds the game most recently launched by playGame.
    private GameBean currentGame;
    @PresenterVariable
    LoginPresenter loginPresenter;

    // The argument is stored under the key "parcelable"; nothing in this class reads it back.
    public static GameListFragment newInstance(Parcelable parcelable) {
        GameListFragment mFragment = new GameListFragment();
        Bundle args = new Bundle();
        args.putParcelable("parcelable", parcelable);
        mFragment.setArguments(args);
        return mFragment;
    }


    @Override
    protected void initOthers() {
        // Every other method reaches the views through this typed field, so they depend on this
        // assignment having run first.
        fragmentGameListBinding = (FragmentGameListBinding) binding;
        fragmentGameListBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        // Snapshot of the current user; it is null when nobody is logged in, which the checks in
        // initView, onActivityResult and the click handler allow for.
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        // Rebinds the displayed user and reloads the list on every user change; the log line
        // expects a non-null user.
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentGameListBinding.setUserInfo(userInfoBean);
        newLazyLoadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        // Transparent bars with light status icons, drawn behind the system bars; reapplied on
        // each resume and on lazy init.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false, 0.5f).barColor(R.color.imbar_transparent)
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
        fragmentGameListBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onNavCLick() {
                _mActivity.onBackPressed();
            }

            @Override
            public void onPopCLick() {

            }
        });

        //点击遮罩层
        RxView.clicks(fragmentGameListBinding.sheetRoot).throttleFirst(1, TimeUnit.SECONDS).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(aVoid -> {
            // throttleFirst drops repeat taps within one second, and AutoDispose ends the
            // subscription at ON_DESTROY.
            hidePanel();
        });

        setSheetBehaviorListener(fragmentGameListBinding.bottomSheetLayout, fragmentGameListBinding.sheetRoot);

        setLoginClickListener(fragmentGameListBinding.loginLay.loginQq, fragmentGameListBinding.loginLay.loginWeixin, fragmentGameListBinding.loginLay.loginProtocol, fragmentGameListBinding.loginLay.loginProtocolChk);

        // Coin events carry a SparseIntArray where key 0 is the page id and key 1 the coin delta,
        // and a missing key reads as 0. Example: coin 120 with {0:4, 1:30} becomes 150, the user
        // is reposted to the view model and 1 is posted on LIVE_GAME_ACTION_GOON. This handler
        // reads userInfoBean without a check, so it relies on a user being loaded.
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, object -> {
            KLog.v("刷新金币");
            if (object instanceof SparseIntArray) {
                SparseIntArray arr = (SparseIntArray) object;
                int pageSource = arr.get(0);
                if (pageSource == PAGE_GAME_LIST) {
                    int coin = userInfoBean.getCoin() + arr.get(1);
                    userInfoBean.setCoin(coin);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                    LiveDataBus.get().with("LIVE_GAME_ACTION_GOON").postValue(1);
                }
            }
        });

        // Only ad-complete events with source 9 open the coin-opened dialog, tagged with
        // PAGE_GAME_LIST, the same id the coin observer above matches.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, data -> {
            if (data instanceof Integer) {
                int source = (int) data;
                if (source == 9) {
                    DialogPannel.getInstance().showAdsCoinOpenedDialog(getFragmentManager(), PAGE_GAME_LIST, 0);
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
        // The GameListRet reply is handled in bindData under request code 2032.
        petPresenter.getGameListByType(1, 1, 100);
    }


    private void initView() {
        adapter = new GameItemAdapter();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        fragmentGameListBinding.dataList.setLayoutManager(linearLayoutManager);
        fragmentGameListBinding.dataList.setAdapter(adapter);
        View header = LayoutInflater.from(mContext).inflate(R.layout.pet_list_header_lay, null, false);
        header.findViewById(R.id.header_iv).setVisibility(View.GONE);
        ((TextView) header.findViewById(R.id.header_tv)).setText("游戏列表");
        adapter.addHeaderView(header);


        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Only child views tagged under R.id.talkClickView with an Integer are handled; the
            // tag holds the id of the tapped control.
            if (!(view.getTag(R.id.talkClickView) instanceof Integer)) {
                return;
            }

            int id = (int) view.getTag(R.id.talkClickView);
            if (id == R.id.game_action_tv) {
                // With no bound user, the tap opens the login sheet instead of starting a game.
                if (fragmentGameListBinding.getUserInfo() == null) {
                    loginOrReg();
                } else {
                    GameBean gameBean = (GameBean) adapter.getItem(position);
                    if (gameBean == null) return;
                    KLog.v("playGame" + gameBean.getPlayUrl());
                    // The two checks are independent: a game with both URLs is played and also
                    // passed to downloadGame, and a game with neither does nothing.
                    if (!TextUtils.isEmpty(gameBean.getPlayUrl())) {
                        playGame(position, gameBean);
                    }
                    if (!TextUtils.isEmpty(gameBean.getDownloadUrl())) {
                        downloadGame(position, gameBean);
                    }
                }

            }
        });

        // nextInt(2) returns 0 or 1, so with a user present and ads not hidden, the coin-open ads
        // dialog appears on about half of the entries.
        if (userInfoBean!=null&&new Random().nextInt(2) == 1 && !Constant.hideAds) {
            DialogPannel.getInstance().showAdsCoinOpenDialog(getFragmentManager(), 2);
        }

    }

    private void downloadGame(int position, GameBean item) {


    }


    private void playGame(int position, GameBean gameBean) {
        // The screen value sets the web view orientation, FULL_SCREEN is always true, and the game
        // id goes along under GAME_ID.
        currentGame = gameBean;

        KLog.v("playGame" + gameBean.getGameName() + "--getScreen=" + gameBean.getScreen());
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("NAVIGATE_URL", gameBean.getPlayUrl());
        intent.putExtra("ORIENTATION", gameBean.getScreen());
        intent.putExtra("FULL_SCREEN", true);
        intent.putExtra("GAME_ID", gameBean.getId());
        // Started from the host activity with code 106, so the result reaches the activity first;
        // onActivityResult here sees it only if the activity forwards it.
        _mActivity.startActivityForResult(intent, 106);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.v("onActivityResult-" + requestCode + resultCode);
        // Only a RESULT_OK return from the game launch triggers a token login to reload the user;
        // it is skipped when no user is loaded.
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            if (userInfoBean != null) {
                loginPresenter.loginByToken(userInfoBean.getLoginToken(), userInfoBean.getUid(), true);
            }

        }
    }

    public void loginOrReg() {
        // Shows the overlay and the login layout, then expands the sheet through the behavior
        // field from the base class.
        fragmentGameListBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentGameListBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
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
        // Code 2032 replaces the adapter data with the game list. Codes 1 and 2 carry a
        // UserInfoBean that goes to handleLogin, and any other code is ignored.
        switch (requestCode) {
            case 2032:
                if (t instanceof GameListRet) {
                    GameListRet gameListRet = (GameListRet) t;
                    adapter.setNewData(gameListRet.getGameList());
                }
                break;
            case 1:
            case 2:
                handleLogin((UserInfoBean) t);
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
        // Hides the login layout and moves the sheet to STATE_HIDDEN, reversing loginOrReg.
        fragmentGameListBinding.loginLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
