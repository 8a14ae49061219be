/*
 * Shows the user's name, ID, coins and owned pets, the three daily coin tasks, and entry points
 * for recharge, invite, sharing and the protocol pages. Task data arrives from PetPresenter
 * through bindData. Type 2030 fills the task rows and stores each TaskBean on the binding. A claim
 * click then sends that bean's id, and a 2029 reply adds the coins and republishes the user
 * through userInfoViewModel. Pet rows move between use, downloading and in-use states through
 * setStatus, with PetResManager calling back during skin downloads. LiveDataBus events keep the
 * rows in step with the desktop pet and other pages. While userInfoBean is null, most account
 * actions open the login sheet instead.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.ui.widget.floatingpet.PetResManager;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.liaoinstan.springview.widget.SpringView;
import com.socks.library.KLog;
import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.adapter.MinePetItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentMineBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskBean;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskReardRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.pannel.PetPannel;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.fennonia.sugarlibrary.base.anno.CreatePresenter;
import com.fennonia.sugarlibrary.base.anno.PresenterVariable;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的: the user with coins, the daily tasks (sign, video, invite) and the user's own pets.
 * Logged out, the login sheet opens instead of any action.
 */
@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class MineFragment extends BaseNeedLoginFragment implements PetContract.IView
        , LoginContract.IView, PetResManager.IPetSkinDownloadManager {

    // TaskBean.type of the three tasks on this page.
    private static final int TASK_SIGN = 1;
    private static final int TASK_VIDEO = 2;
    private static final int TASK_INVITE = 3;
    // Page tag for the zoom dialog (its close posts it on LIVE_SHUT_PET); the list uses 0, detail 2.
    private static final int PAGE_MINE = 6;
    // Rewarded-video tag of the video task: 9 is the coin-reward tag.
    private static final int ADS_TASK_VIDEO = 9;

    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;
    FragmentMineBinding fragmentMineBinding;
    MinePetItemAdapter adapter;
    AddProxy addProxy;
    // Row of the pet whose skin is downloading.
    private int clickPosition = -1;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initOthers() {
        // The cast relies on getLayoutId returning fragment_mine, the layout that
        // FragmentMineBinding is generated for.
        fragmentMineBinding = (FragmentMineBinding) binding;
        addProxy = new AddProxy();
        // Both the binding and the userInfoBean field take the current LiveData value. It is null
        // when nobody is logged in, which showUser and the click handlers test for.
        fragmentMineBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        // newLazyLoadData renders from the userInfoBean field, not from this parameter.
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentMineBinding.setUserInfo(userInfoBean);
        newLazyLoadData();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.5f)
                .barColor(R.color.imbar_transparent)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume as well as at lazy init, so these bar settings hold
        // whenever the page comes back to the front.
        initImmersionBar();
    }

    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {
        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        // initView must run before initListener, because the item-click listener is set on the
        // adapter that initView creates.
        initView();
        initListener();
    }

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        showUser();
        // Without a user, only the logged-out header is shown and no task request is sent.
        if (userInfoBean != null) {
            petPresenter.getTaskList(userInfoBean.getUid());
        }
    }

    private void initView() {
        adapter = new MinePetItemAdapter();
        fragmentMineBinding.dataList.setLayoutManager(new GridLayoutManager(mContext, 2));
        fragmentMineBinding.dataList.setAdapter(adapter);
        // Without ads there is no video to watch, and the QQ share is hidden as on the list.
        fragmentMineBinding.mineVideoGp.setVisibility(Constant.hideAds ? View.GONE : View.VISIBLE);
        fragmentMineBinding.mineShareQqV.setVisibility(Constant.hideAds ? View.GONE : View.VISIBLE);
        fragmentMineBinding.mineShareQqTv.setVisibility(Constant.hideAds ? View.GONE : View.VISIBLE);
    }

    private void initListener() {
        fragmentMineBinding.mineNameTv.setOnClickListener(v -> {
            if (userInfoBean == null) {
                loginOrReg();
            }
        });
        // These claims pass the TaskBean that showTasks stored. Before the task list loads it is
        // null and nothing is sent, though a logged-out user still gets the login sheet.
        fragmentMineBinding.mineSignBtn.setOnClickListener(v -> claimTask(fragmentMineBinding.getSignTask()));
        fragmentMineBinding.mineNewBtn.setOnClickListener(v -> claimTask(fragmentMineBinding.getInviteTask()));
        fragmentMineBinding.mineVideoBtn.setOnClickListener(v -> {
            if (userInfoBean == null) {
                loginOrReg();
                return;
            }
            // The ad wrapper is initialised on every click. Completion comes back as
            // LIVE_WORLD_ADS_COMPLETE with tag 9, where the video task is claimed.
            addProxy.init(AdsTT.getInstance());
            addProxy.showAds(getActivity(), ADS_TASK_VIDEO);
        });
        fragmentMineBinding.mineInviteLay.setOnClickListener(v -> {
            if (userInfoBean == null) {
                loginOrReg();
                return;
            }
            // The invite page receives the user's uid as its uid query parameter.
            openWeb("http://www.desk-friend.example/partner/index.html?uid=" + userInfoBean.getUid());
        });
        // Recharge opens as a page started by the home fragment. Under any other parent, the click
        // does nothing for a logged-in user.
        fragmentMineBinding.mineRechargeBtn.setOnClickListener(v -> {
            if (userInfoBean == null) {
                loginOrReg();
            } else if (getParentFragment() instanceof HomeFragment) {
                ((HomeFragment) getParentFragment()).start(RechargeFragment.newInstance(new Bundle()));
            }
        });
        fragmentMineBinding.mineShareQqV.setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        fragmentMineBinding.mineProtocol1Tv.setOnClickListener(v -> openWeb("http://www.sample-host.example/regProtocol"));
        fragmentMineBinding.mineProtocol2Tv.setOnClickListener(v -> openWeb("http://www.sample-host.example/private.html"));
        // Tapping sheetRoot hides all four panels and sets the sheet to hidden.
        fragmentMineBinding.sheetRoot.setOnClickListener(v -> hidePanel());
        fragmentMineBinding.swipeRefresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is finished right after the reload starts, not when
                // bindData receives the reply.
                newLazyLoadData();
                fragmentMineBinding.swipeRefresh.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Only a child view whose talkClickView tag is 0 leads to usePet. Any other tag value
            // is ignored.
            if ((int) view.getTag(R.id.talkClickView) == 0) {
                usePet(position);
            }
        });

        // Wires up the bottom sheet that loginOrReg and hidePanel then drive, and the login
        // buttons whose result reaches doLogin.
        setSheetBehaviorListener(fragmentMineBinding.bottomSheetLayout, fragmentMineBinding.sheetRoot);
        setLoginClickListener(fragmentMineBinding.loginLay.loginQq, fragmentMineBinding.loginLay.loginWeixin
                , fragmentMineBinding.loginLay.loginProtocol
                , fragmentMineBinding.loginLay.loginProtocolChk);

        // Coins and pets changed on other pages arrive through the view model.
        userInfoViewModel.userInfoBeanMld.observe(this, bean -> {
            fragmentMineBinding.setUserInfo(bean);
            showUser();
        });
        // Only while this page is shown: the list page takes the same event on page 0.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, o -> {
            if (o instanceof Integer && (int) o == ADS_TASK_VIDEO && isCurrentPage()) {
                claimTask(fragmentMineBinding.getVideoTask());
            }
        });
        LiveDataBus.get().with("LIVE_SHUT_PET").observe(this, o -> {
            // The zoom dialog opened from this page closes with tag 6. Passing petId 0 takes down
            // whichever pet is in use.
            if (o instanceof Integer && (int) o == PAGE_MINE) {
                shutPet(0);
            }
        });
        LiveDataBus.get().with("LIVE_PERMMISSION_NOT_GRANT").observe(this, o -> {
            if (o instanceof Integer) {
                // The integer is treated as a pet id, so only that pet's in-use row is reset.
                shutPet((int) o);
            }
        });
    }

    // Not while a page started over the home page (recharge, egg, games) takes its own coin video.
    private boolean isCurrentPage() {
        // Page index 1 of the home fragment is this page.
        return getParentFragment() instanceof HomeFragment && !getParentFragment().isHidden()
                && ((HomeFragment) getParentFragment()).getCurPageIdx() == 1;
    }

    private void showUser() {
        if (userInfoBean == null) {
            // Logged out, the header shows the prompt 点击登录 (tap to log in), an empty ID and zero
            // coins, and the pet grid is cleared.
            fragmentMineBinding.mineNameTv.setText("点击登录");
            fragmentMineBinding.mineUidTv.setText("");
            fragmentMineBinding.mineMyCoinTv.setText("0");
            adapter.setNewData(null);
            return;
        }
        fragmentMineBinding.mineNameTv.setText(userInfoBean.getNickName());
        fragmentMineBinding.mineUidTv.setText("ID:" + userInfoBean.getUid());
        fragmentMineBinding.mineMyCoinTv.setText(String.valueOf(userInfoBean.getCoin()));
        // A copy of the list holding the user's own beans, so states set here are the user's.
        adapter.setNewData(userInfoBean.getPetInfo() == null ? null : new ArrayList<>(userInfoBean.getPetInfo()));
    }

    private void showTasks(TaskListRet ret) {
        // A reply without a list leaves the previous task rows and stored beans untouched.
        if (ret.getTaskList() == null) {
            return;
        }
        for (TaskBean task : ret.getTaskList()) {
            // For example, a coinReward of 20 is shown as "+20".
            String coin = "+" + task.getCoinReward();
            // Types other than 1, 2 and 3 match no case and are skipped.
            switch (task.getType()) {
                case TASK_SIGN:
                    fragmentMineBinding.setSignTask(task);
                    fragmentMineBinding.mineMySignTv.setText(task.getName());
                    fragmentMineBinding.mineEarnCoinTv.setText(coin);
                    // Both sign-in coin labels show the same amount.
                    fragmentMineBinding.mineTomCoinTv.setText(coin);
                    break;
                case TASK_VIDEO:
                    fragmentMineBinding.setVideoTask(task);
                    fragmentMineBinding.mineVideoTitleCoinTv.setText(task.getName());
                    fragmentMineBinding.mineVideoCoinTv.setText(coin);
                    break;
                case TASK_INVITE:
                    fragmentMineBinding.setInviteTask(task);
                    fragmentMineBinding.mineNewTitleCoinTv.setText(task.getName());
                    fragmentMineBinding.mineNewCoinTv.setText(coin);
                    break;
            }
        }
    }

    private void claimTask(TaskBean task) {
        if (userInfoBean == null) {
            loginOrReg();
            return;
        }
        // A null task means the list has not arrived or had no task of that type, so no request is
        // sent.
        if (task != null) {
            petPresenter.getTaskReward(task.getId());
        }
    }

    // resultCode 1 is a granted reward: the coins are added here, and signing in shows its dialog.
    private void dealTaskReward(TaskReardRet ret) {
        // Any resultCode other than 1 is shown as already claimed today.
        if (ret.getResultCode() != 1) {
            ToastUtils.show("今日已领取");
            return;
        }
        // Coins are added locally: for example, 120 plus a reward of 30 gives 130. postValue then
        // delivers the bean on the main thread after this method returns, so the observers rebind
        // the header.
        userInfoBean.setCoin(userInfoBean.getCoin() + ret.getCoinReward());
        userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
        switch (ret.getType()) {
            case TASK_SIGN:
                fragmentMineBinding.mineEarnCompleteIv.setVisibility(View.VISIBLE);
                taskDone(fragmentMineBinding.mineSignBtn);
                DialogPannel.getInstance().showSignSuccessDialog(getFragmentManager());
                break;
            case TASK_VIDEO:
                // The video button stays enabled after a reward. Only the sign and invite buttons
                // are switched to the claimed state.
                ToastUtils.show("萌币+" + ret.getCoinReward());
                break;
            case TASK_INVITE:
                taskDone(fragmentMineBinding.mineNewBtn);
                ToastUtils.show("萌币+" + ret.getCoinReward());
                break;
        }
    }

    private void taskDone(com.zalsavo.librarywidget.MqButton button) {
        // Restyled to type 5 with the 已领取 (claimed) label, then disabled so this button cannot
        // send another claim.
        button.setMqButton_mqb_type(5);
        button.setMqButton_mqb_label("已领取");
        button.setRes();
        button.setEnabled(false);
    }

    // 2 opens the size dialog, 3 is a running download; the other states put the pet on the desktop.
    private void usePet(int position) {
        PetBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (item.getAccessType() == MinePetItemAdapter.STATUS_USING) {
            DialogPannel.getInstance().showPetZoomDialog(getFragmentManager(), PAGE_MINE);
        } else if (PetResManager.getInstance().isDownloading()) {
            ToastUtils.show("请等待宠物下载完成");
        } else if (item.getAccessType() != MinePetItemAdapter.STATUS_DOWNLOADING) {
            doUse(position);
        }
    }

    private void doUse(int position) {
        PetBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        clickPosition = position;
        // The listener is set before checkExist so a download it starts reports back here.
        // clickPosition records which row those callbacks update.
        PetResManager.getInstance().setDownloadListener(this);
        if (!PetResManager.getInstance().checkExist(mContext, item.getPetId(), true)) {
            // The skin download has started; onFinished comes back here.
            setStatus(position, MinePetItemAdapter.STATUS_DOWNLOADING);
            return;
        }
        // Only one pet can be in use: any other row in use is reset to STATUS_USE before this row
        // is set to in use.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i != position && adapter.getData().get(i).getAccessType() == MinePetItemAdapter.STATUS_USING) {
                setStatus(i, MinePetItemAdapter.STATUS_USE);
            }
        }
        PetPannel.getInstance().showHideDesktopPet(getFragmentManager(), DialogPannel.getInstance(), item.getPetId(), PAGE_MINE);
        setStatus(position, MinePetItemAdapter.STATUS_USING);
        // Other pages learn the new state through LIVE_PET_HOME_STATUS_CHANGE, which carries this
        // bean.
        LiveDataBus.get().with("LIVE_PET_HOME_STATUS_CHANGE").postValue(item);
    }

    // Takes the pet in use (petId 0: whichever it is) off the desktop.
    private void shutPet(int petId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            PetBean item = adapter.getData().get(i);
            // With petId 0, every in-use row matches. With a real id, only that pet's row matches:
            // for example, shutPet(15) leaves an in-use pet 12 alone.
            if (item.getAccessType() == MinePetItemAdapter.STATUS_USING && (petId == 0 || item.getPetId() == petId)) {
                setStatus(i, MinePetItemAdapter.STATUS_USE);
                PetPannel.getInstance().closeDesktopPet();
                LiveDataBus.get().with("LIVE_PET_HOME_STATUS_CHANGE").postValue(item);
            }
        }
    }

    private void setStatus(int position, int status) {
        PetBean item = adapter.getItem(position);
        if (item != null) {
            item.setAccessType(status);
            // The status goes along as the change payload. onProgress sends a progress string
            // through the same call.
            adapter.refreshNotifyItemChanged(position, status);
        }
    }

    /**
     * Follows the pet the home page holds as current (set by the list or the detail page): its
     * rows take its state, and when it is in use no other row stays in use.
     */
    public void changeStatus() {
        // This can be called before initView has created the adapter, in which case it does
        // nothing.
        if (adapter == null || !(getParentFragment() instanceof HomeFragment)) {
            return;
        }
        PetBean curPet = ((HomeFragment) getParentFragment()).getCurPet();
        if (curPet == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            PetBean item = adapter.getData().get(i);
            // Rows are matched by cfgId, not petId, so every row with the same cfgId takes the
            // current pet's state.
            if (item.getCfgId() == curPet.getCfgId()) {
                setStatus(i, curPet.getAccessType());
            } else if (curPet.getAccessType() == MinePetItemAdapter.STATUS_USING
                    && item.getAccessType() == MinePetItemAdapter.STATUS_USING) {
                setStatus(i, MinePetItemAdapter.STATUS_USE);
            }
        }
    }

    private void share(SHARE_MEDIA type) {
        // The share link always carries petId 0 and the channel returned by ToolsUtil.
        UMWeb web = new UMWeb("http://www.invitehost.example/invite/index.html?petId=0&channel="
                + ToolsUtil.getChannelInfo());
        web.setDescription(getResources().getString(R.string.share_desc));
        web.setTitle(getResources().getString(R.string.share_title));
        web.setThumb(new UMImage(mContext, R.mipmap.app_icon));
        // Only a successful share shows a toast. An error is logged, and a cancel does nothing.
        new ShareAction(_mActivity).setPlatform(type).withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        KLog.e("share_media=" + platform + " | " + t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                })
                .share();
    }

    private void openWeb(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The page address is passed under the NAVIGATE_URL extra.
        intent.putExtra("NAVIGATE_URL", url);
        _mActivity.startActivity(intent);
    }

    private void loginOrReg() {
        // The login panel has to be made visible again because hidePanel sets it to GONE.
        fragmentMineBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentMineBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void doLogin(HashMap<String, Object> map) {
        // The true flag goes to the presenter unchanged. The reply arrives in bindData as type 1.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(map), true);
    }

    @Override
    protected void hidePanel() {
        fragmentMineBinding.loginLay.getRoot().setVisibility(View.GONE);
        fragmentMineBinding.shareLay.getRoot().setVisibility(View.GONE);
        fragmentMineBinding.shareAdvLay.getRoot().setVisibility(View.GONE);
        fragmentMineBinding.payLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    // Result types: 1 login, 2029 task reward, 2030 task list.
    @Override
    public void bindData(Object data, int type) {
        switch (type) {
            case 1:
                // Unlike the other cases, type 1 is cast without an instanceof check.
                handleLogin((UserInfoBean) data);
                break;
            case 2029:
                if (data instanceof TaskReardRet) {
                    dealTaskReward((TaskReardRet) data);
                }
                break;
            case 2030:
                if (data instanceof TaskListRet) {
                    showTasks((TaskListRet) data);
                }
                break;
        }
    }

    @Override
    public void bindError(Throwable e, int type) {
        KLog.v("bindError" + type + e);
        // A server error shows its own message, unless that message is empty, in which case
        // nothing is shown. Any other failure shows a generic connection-failed toast.
        String msg = e instanceof HttpException ? ((HttpException) e).getErrorMsg() : "连接服务器失败";
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onProgress(int progress) {
        // Progress goes to the row at clickPosition as a string payload: for example, 42 becomes
        // "42".
        adapter.refreshNotifyItemChanged(clickPosition, String.valueOf(progress));
    }

    @Override
    public void onStarted() {
        showDialogLoading("资源下载中");
    }

    // A finished download puts the pet on the desktop while the app is in front; otherwise the
    // row goes back to "使用". One state per row at a time: the adapter applies only the first.
    @Override
    public void onFinished(boolean isCancelled, boolean isSuccess) {
        hideDialogLoading();
        if (isSuccess && AppUtils.isAppForeground()) {
            // doUse runs again for the same row, this time expecting checkExist to find the skin.
            doUse(clickPosition);
        } else {
            setStatus(clickPosition, MinePetItemAdapter.STATUS_USE);
        }
    }
}
