/*
 * Holds one limited pet record and passes it through a Parcel: owner uid, pet id, record id,
 * status, a time limit, and create, over and update times. Six fields are ints, while createTime
 * and updateTime are longs. The read and write sequences must therefore match in order and in
 * width.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @model:  限定道具的对象
 */
public class PetLimitBean implements Parcelable {


    /**
     * createTime : 1585242059000
     * id : 2
     * limitTime : 120
     * overTime : 1585242179000
     * petId : 1
     * status : 0
     * uid : 10000
     * updateTime : 1585242074000
     */

    int limitTime;
    int uid;
    int petId;
    long createTime;
    int overTime;
    long updateTime;
    int id;
    int status;

    public PetLimitBean() {
    }

    /**
     * Reads limitTime, uid, petId, createTime, overTime, updateTime, id and status, the same order
     * writeToParcel uses. Reading a long where an int was written would shift every field that
     * follows it.
     */
    protected PetLimitBean(Parcel in) {
        limitTime = in.readInt();
        uid = in.readInt();
        petId = in.readInt();
        createTime = in.readLong();
        overTime = in.readInt();
        updateTime = in.readLong();
        id = in.readInt();
        status = in.readInt();
    }

    public static final Creator<PetLimitBean> CREATOR = new Creator<PetLimitBean>() {
        @Override
        public PetLimitBean createFromParcel(Parcel in) {
            return new PetLimitBean(in);
        }

        @Override
        public PetLimitBean[] newArray(int size) {
            return new PetLimitBean[size];
        }
    };

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six ints at 4 bytes and two longs at 8 bytes give 40 bytes of payload per record.
        dest.writeInt(limitTime);
        dest.writeInt(uid);
        dest.writeInt(petId);
        dest.writeLong(createTime);
        dest.writeInt(overTime);
        dest.writeLong(updateTime);
        dest.writeInt(id);
        dest.writeInt(status);
    }
}
