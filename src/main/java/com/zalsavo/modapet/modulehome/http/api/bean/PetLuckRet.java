/*
 * Holds the PetBean list that both luck draw calls return, the winner list and the draw result,
 * and writes it to a Parcel as a typed list.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import baselibrary.bean.PetBean;

import java.util.ArrayList;

/**
 * @model:  获取幸运抽奖的返回信息
 */
public class PetLuckRet implements Parcelable {




    ArrayList<PetBean> luckPayPets;

    /**
     * Rebuilds each entry through PetBean.CREATOR, and a list written as null is read back as
     * null.
     */
    protected PetLuckRet(Parcel in) {
        luckPayPets = in.createTypedArrayList(PetBean.CREATOR);
    }

    public static final Creator<PetLuckRet> CREATOR = new Creator<PetLuckRet>() {
        @Override
        public PetLuckRet createFromParcel(Parcel in) {
            return new PetLuckRet(in);
        }

        @Override
        public PetLuckRet[] newArray(int size) {
            return new PetLuckRet[size];
        }
    };

    public ArrayList<PetBean> getLuckPayPets() {
        return luckPayPets;
    }

    public void setLuckPayPets(ArrayList<PetBean> luckPayPets) {
        this.luckPayPets = luckPayPets;
    }

    /**
     * Leaves luckPayPets null until setLuckPayPets is called.
     */
    public PetLuckRet() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(luckPayPets);
    }
}
