/*
 * Carries the pet configuration list with its version, channel and filter values. All four move
 * through a Parcel in one fixed order: list, version, channel, filter. Parcel values carry no
 * names, so the reading constructor and writeToParcel must keep that order in step.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import baselibrary.bean.PetBean;

import java.util.List;

/**
 * @model: 小猫信息
 */
public class PetConfigListRet implements Parcelable {

    /**
     * data : [{"code":"p_1","name":"灰猫","giftPrice":2,"facadeUrl":"t001"},{"code":"p_2","name":"黄白猫","giftPrice":2,"facadeUrl":"t002"},{"code":"p_3","name":"黑猫","giftPrice":2,"facadeUrl":"t003"}]
     * version : 1.0.1
     * filter : 2
     */

    List<PetBean> data;
    String version;
    String channel;
    /**
     * filter is 0 on an object made with the no-arg constructor until setFilter changes it.
     */
    int filter=0;

    public PetConfigListRet() {
    }

    /**
     * For example, a list of three pets, version 1.0.1, a null channel and filter 2 are read back
     * as the same values, with readString returning the null channel as null.
     */
    protected PetConfigListRet(Parcel in) {
        data = in.createTypedArrayList(PetBean.CREATOR);
        version = in.readString();
        channel = in.readString();
        filter = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeString(version);
        dest.writeString(channel);
        dest.writeInt(filter);
    }

    public static final Creator<PetConfigListRet> CREATOR = new Creator<PetConfigListRet>() {
        @Override
        public PetConfigListRet createFromParcel(Parcel in) {
            return new PetConfigListRet(in);
        }

        @Override
        public PetConfigListRet[] newArray(int size) {
            return new PetConfigListRet[size];
        }
    };

    public List<PetBean> getData() {
        return data;
    }

    public void setData(List<PetBean> data) {
        this.data = data;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
