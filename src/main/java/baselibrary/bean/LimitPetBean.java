/*
 * Carries one record of eight numeric fields (ids, a status, a limit and three time values)
 * through Android Parcels. A Parcel stores values without names, so writeToParcel and the Parcel
 * constructor must list the fields in the same sequence and with the same int or long widths.
 */
package baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LimitPetBean implements Parcelable {

    int limitTime;
    int uid;
    int petId;
    long createTime;
    int overTime;
    long updateTime;
    int id;
    int status;

    /**
     * This is the only constructor, and it is protected, so code outside the package and its
     * subclasses gets instances through CREATOR. The readLong calls for createTime and updateTime
     * must stay paired with writeLong, or every int after them is read from the wrong offset.
     */
    protected LimitPetBean(Parcel in) {
        limitTime = in.readInt();
        uid = in.readInt();
        petId = in.readInt();
        createTime = in.readLong();
        overTime = in.readInt();
        updateTime = in.readLong();
        id = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(limitTime);
        dest.writeInt(uid);
        dest.writeInt(petId);
        dest.writeLong(createTime);
        dest.writeInt(overTime);
        dest.writeLong(updateTime);
        dest.writeInt(id);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects from a Parcel.
     * newArray only allocates the array, leaving every slot null.
     */
    public static final Creator<LimitPetBean> CREATOR = new Creator<LimitPetBean>() {
        @Override
        public LimitPetBean createFromParcel(Parcel in) {
            return new LimitPetBean(in);
        }

        @Override
        public LimitPetBean[] newArray(int size) {
            return new LimitPetBean[size];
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
}
