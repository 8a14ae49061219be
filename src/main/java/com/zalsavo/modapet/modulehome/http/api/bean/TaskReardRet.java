/*
 * Holds the outcome of claiming a task reward: a result code, the task id, the coins awarded and
 * the task type. All four are ints and pass through a Parcel in that order.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @model: 任务奖励の领取
 */
public class TaskReardRet implements Parcelable {

    /**
     * resultCode : 1
     * id : 101
     * coinReward : 15
     * type : 1
     * name : 新手福利任务
     * description : 首次登录
     * standard : 1
     * refreshTimeType : 2
     * taskJumpConfig : null
     */

    int resultCode;
    /**
     * Only resultCode, id, coinReward and type are kept, so other fields in the sample response
     * have no place here.
     */
    int id;
    int coinReward;
    int type;


    /**
     * Fields stay 0 until their setters are called.
     */
    public TaskReardRet() {
    }

    /**
     * All four values are ints, so reading two of them in swapped order would exchange the values
     * without any error. A reward of 15 could then appear as the task type.
     */
    protected TaskReardRet(Parcel in) {
        resultCode = in.readInt();
        id = in.readInt();
        coinReward = in.readInt();
        type = in.readInt();
    }

    public static final Creator<TaskReardRet> CREATOR = new Creator<TaskReardRet>() {
        @Override
        public TaskReardRet createFromParcel(Parcel in) {
            return new TaskReardRet(in);
        }

        @Override
        public TaskReardRet[] newArray(int size) {
            return new TaskReardRet[size];
        }
    };

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCoinReward() {
        return coinReward;
    }

    public void setCoinReward(int coinReward) {
        this.coinReward = coinReward;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(id);
        dest.writeInt(coinReward);
        dest.writeInt(type);
    }
}
