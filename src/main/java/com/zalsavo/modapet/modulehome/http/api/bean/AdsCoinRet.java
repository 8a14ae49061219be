/*
 * Holds the coin amount from a reward response and carries it through an Android Parcel as a
 * single int.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @model: 金币奖励的返回结果
 */
public class AdsCoinRet implements Parcelable {


    /**
     * coin : 100
     */

    int coin;
    /**
     * Reads the one int that writeToParcel writes, so the two must change together to stay in
     * step.
     */
    protected AdsCoinRet(Parcel in) {
        coin = in.readInt();
    }

    public static final Creator<AdsCoinRet> CREATOR = new Creator<AdsCoinRet>() {
        @Override
        public AdsCoinRet createFromParcel(Parcel in) {
            return new AdsCoinRet(in);
        }

        @Override
        public AdsCoinRet[] newArray(int size) {
            return new AdsCoinRet[size];
        }
    };

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }


    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coin);
    }
}
