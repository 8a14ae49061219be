/*
 * Holds the current user info and the hot and new pet list results in a ViewModel, so they outlive
 * configuration changes. The fields are public and mutable, so any holder can set values and
 * observe them.
 */
package com.zalsavo.modapet.modulehome.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import baselibrary.bean.UserInfoBean;

import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;

public class UserInfoViewModel extends ViewModel {
    /**
     * Each field holds no value until something sets it.
     */
    public MutableLiveData<UserInfoBean> userInfoBeanMld=new MutableLiveData<>();
    public MutableLiveData<PetListRet> hotlist=new MutableLiveData<>();
    public MutableLiveData<PetListRet> newlist=new MutableLiveData<>();

}
