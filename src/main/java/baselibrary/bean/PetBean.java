/*
 * Describes one pet entry with its ids and type codes, display strings, price and coin values,
 * icon, category and a group of limit and time fields, and ships it between Android components as
 * a Parcelable. writeToParcel writes the twenty-three fields and the Parcel constructor reads them
 * back in one fixed order, mixing int, long and String values, so both lists must change together.
 * The accessors only read and assign fields, without any checks.
 */
package baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PetBean implements Parcelable {

    int petId;
    int cfgId;
    int type;
    int accessType;
    int have;
    String explain;
    String accessDesc;
    String typeDesc;
    /**
     * These two fields are stored as long and parcelled with writeLong and readLong. Changing
     * either one to int must be done in both parcel methods at once.
     */
    long price;
    long coin;
    String icon;
    String name;
    int id;
    String category;
    int initialstate;
    int sortType;
    /**
     * Starts at -1 for objects made with the no-arg constructor, so getLimitFree returns -1 until
     * a setter or a parcel supplies another value. The Parcel constructor overwrites it with
     * whatever was written, including -1.
     */
    int limitFree = -1;
    /**
     * These fields share names with fields of LimitPetBean but are separate values. No code in
     * this class fills them from such an object.
     */
    int limitId;
    int limitTime;
    long createTime;
    int overTime;
    long updateTime;
    String dependent;

    public PetBean() {

    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. readString returns null
     * for a String written as null, so explain, name, icon and the other text fields may be null
     * after a round trip.
     */
    protected PetBean(Parcel in) {
        petId = in.readInt();
        cfgId = in.readInt();
        type = in.readInt();
        accessType = in.readInt();
        have = in.readInt();
        explain = in.readString();
        accessDesc = in.readString();
        typeDesc = in.readString();
        price = in.readLong();
        coin = in.readLong();
        icon = in.readString();
        name = in.readString();
        id = in.readInt();
        category = in.readString();
        initialstate = in.readInt();
        sortType = in.readInt();
        limitFree = in.readInt();
        limitId = in.readInt();
        limitTime = in.readInt();
        createTime = in.readLong();
        overTime = in.readInt();
        updateTime = in.readLong();
        dependent = in.readString();
    }

    /**
     * The String fields go through writeString, which accepts null, so no field has to be set
     * before parcelling. An unset String stays null on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(petId);
        dest.writeInt(cfgId);
        dest.writeInt(type);
        dest.writeInt(accessType);
        dest.writeInt(have);
        dest.writeString(explain);
        dest.writeString(accessDesc);
        dest.writeString(typeDesc);
        dest.writeLong(price);
        dest.writeLong(coin);
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(category);
        dest.writeInt(initialstate);
        dest.writeInt(sortType);
        dest.writeInt(limitFree);
        dest.writeInt(limitId);
        dest.writeInt(limitTime);
        dest.writeLong(createTime);
        dest.writeInt(overTime);
        dest.writeLong(updateTime);
        dest.writeString(dependent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when it unmarshals a PetBean, for example
     * from a Bundle or an Intent extra.
     */
    public static final Creator<PetBean> CREATOR = new Creator<PetBean>() {
        @Override
        public PetBean createFromParcel(Parcel in) {
            return new PetBean(in);
        }

        @Override
        public PetBean[] newArray(int size) {
            return new PetBean[size];
        }
    };

    public int getLimitId() {
        return limitId;
    }

    public void setLimitId(int limitId) {
        this.limitId = limitId;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public int getCfgId() {
        return cfgId;
    }

    public void setCfgId(int cfgId) {
        this.cfgId = cfgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getAccessDesc() {
        return accessDesc;
    }

    public void setAccessDesc(String accessDesc) {
        this.accessDesc = accessDesc;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getInitialstate() {
        return initialstate;
    }

    public void setInitialstate(int initialstate) {
        this.initialstate = initialstate;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Returns -1 unless a value was assigned (see the default on the field).
     */
    public int getLimitFree() {
        return limitFree;
    }

    public void setLimitFree(int limitFree) {
        this.limitFree = limitFree;
    }

    /**
     * dependent is the last entry in both parcel methods. Appending a new field after it leaves
     * the positions of all existing fields unchanged.
     */
    public String getDependent() {
        return dependent;
    }

    public void setDependent(String dependent) {
        this.dependent = dependent;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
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
}
