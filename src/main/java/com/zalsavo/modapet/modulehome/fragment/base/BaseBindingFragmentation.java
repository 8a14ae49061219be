package com.zalsavo.modapet.modulehome.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import baselibrary.bean.UserInfoBean;
import baselibrary.utils.LiveDataBus;

import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;

/**
 * Inflates getLayoutId() as a data-binding layout. On view creation the activity's view model is
 * fetched, then initOthers (subclasses cast the binding there) and then init run. After the lazy
 * init, userInfoBean follows the view model, and a login ("LIVE_CHANGE_USER") calls onUserChange.
 */
public abstract class BaseBindingFragmentation extends BaseFragmentation {

    protected ViewDataBinding binding;
    protected Context mContext;
    protected UserInfoViewModel userInfoViewModel;
    protected UserInfoBean userInfoBean;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initOtherViewModel(_mActivity);
        initOthers();
        init(savedInstanceState);
        return binding.getRoot();
    }

    public void init(Bundle savedInstanceState) {
    }

    /**
     * Runs before init, right after the binding is inflated.
     */
    protected void initOthers() {
    }

    protected void initOtherViewModel(FragmentActivity fragmentActivity) {
        userInfoViewModel = ViewModelProviders.of(fragmentActivity).get(UserInfoViewModel.class);
    }

    public abstract int getLayoutId();

    /**
     * Called after a login with the new user; userInfoBean already holds it.
     */
    protected abstract void onUserChange(UserInfoBean userInfoBean);

    /**
     * Pages that style the status bar override this; they call it from onResume.
     */
    public void initImmersionBar() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        userInfoViewModel.userInfoBeanMld.observe(this, bean -> userInfoBean = bean);
        LiveDataBus.get().with("LIVE_CHANGE_USER").observe(this, o -> {
            if (o instanceof UserInfoBean) {
                userInfoBean = (UserInfoBean) o;
                onUserChange(userInfoBean);
            }
        });
    }
}
