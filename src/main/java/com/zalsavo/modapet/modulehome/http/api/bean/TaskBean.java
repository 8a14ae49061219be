/*
 * Parcelable task record. Its four fields are written by writeToParcel and read back, in the same
 * order, by the Parcel constructor that CREATOR calls.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @model: 任务
 */
public class TaskBean implements Parcelable {

    /**
     * id : 101
     * coinReward : 15
     * type : 1
     * name : 新手福利任务
     * description : 首次登录
     * standard : 1
     * refreshTimeType : 2
     *
     * Only id, coinReward, type and name are kept.
     */

    int id;
    int coinReward;
    int type;
    String name;

    public TaskBean() {
    }

    /**
     * The order is three ints and then a string. Because the ints share a type, swapping two reads
     * would go unnoticed: with coinReward and type swapped, a reward of 15 would come back as a
     * type of 15.
     */
    protected TaskBean(Parcel in) {
        id = in.readInt();
        coinReward = in.readInt();
        type = in.readInt();
        name = in.readString();
    }

    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getCoinReward() {
        return coinReward;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the reads in the Parcel constructor.
        dest.writeInt(id);
        dest.writeInt(coinReward);
        dest.writeInt(type);
        dest.writeString(name);
    }
}
