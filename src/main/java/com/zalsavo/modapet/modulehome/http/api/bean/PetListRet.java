/*
 * Holds a list of PetBean entries, the result type of both getNewPets and getHotPets, and writes
 * it to a Parcel as a typed list.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import baselibrary.bean.PetBean;

import java.util.List;

/**
 * @model:  热门和新道具的返回数据
 */
public class PetListRet implements Parcelable {


    /**
     * facadeUrl :
     * payCode : hot5
     * petRewardPrice : 5
     */

    List<PetBean> petList;

    public PetListRet() {
    }

    /**
     * A list written as null comes back null, and an empty list comes back as an empty ArrayList,
     * so callers should check for null before they iterate.
     */
    protected PetListRet(Parcel in) {
        petList = in.createTypedArrayList(PetBean.CREATOR);
    }

    public static final Creator<PetListRet> CREATOR = new Creator<PetListRet>() {
        @Override
        public PetListRet createFromParcel(Parcel in) {
            return new PetListRet(in);
        }

        @Override
        public PetListRet[] newArray(int size) {
            return new PetListRet[size];
        }
    };

    public List<PetBean> getPetList() {
        return petList;
    }

    public void setPetList(List<PetBean> petList) {
        this.petList = petList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list length and then each PetBean through its own writeToParcel.
        dest.writeTypedList(petList);
    }
}
