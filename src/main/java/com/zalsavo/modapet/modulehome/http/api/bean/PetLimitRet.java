/*
 * Wraps a single LimitPetBean, the result of drawing a limited reward, and passes it through a
 * Parcel as a nested Parcelable.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import baselibrary.bean.LimitPetBean;

/**
 * @model: 限定出场道具的实体类
 */
public class PetLimitRet implements Parcelable {


    /**
     * boxId : 3
     * createTime : 1585242059000
     * id : 2
     * limitTime : 120
     * overTime : 1585242179000
     * petId : 1
     * status : 0
     * uid : 10000
     * updateTime : 1585242074000
     */

    LimitPetBean limitPet;

    public PetLimitRet() {
    }

    protected PetLimitRet(Parcel in) {
        // The LimitPetBean class loader lets readParcelable find that class by the name
        // writeParcelable recorded. A limitPet written as null is read back as null.
        limitPet = in.readParcelable(LimitPetBean.class.getClassLoader());
    }

    public static final Creator<PetLimitRet> CREATOR = new Creator<PetLimitRet>() {
        @Override
        public PetLimitRet createFromParcel(Parcel in) {
            return new PetLimitRet(in);
        }

        @Override
        public PetLimitRet[] newArray(int size) {
            return new PetLimitRet[size];
        }
    };

    public LimitPetBean getLimitPet() {
        return limitPet;
    }

    public void setLimitPet(LimitPetBean limitPet) {
        this.limitPet = limitPet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are handed on to the nested object's own writeToParcel.
        dest.writeParcelable(limitPet,flags);
    }
}
