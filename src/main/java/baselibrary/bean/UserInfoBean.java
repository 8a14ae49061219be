/*
 * Holds the logged-in user and makes it Parcelable. The protected Parcel constructor reads the
 * fields in the same order that writeToParcel writes them. CREATOR builds new instances through
 * that constructor. Only coin and the pet list can be changed after creation.
 */
package baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Logged-in user as returned by the login calls: id, token, name, coin balance and owned pets.
 * isNew 1 marks a user created by this login.
 */
public class UserInfoBean implements Parcelable {

    private int uid;
    private String loginToken;
    private String nickName;
    private int isNew;
    private int coin;
    private List<PetBean> petInfo;

    public UserInfoBean() {
    }

    /**
     * The read order is int, string, string, int, int, typed list. It must match writeToParcel
     * exactly, or every later field is read from the wrong position.
     */
    protected UserInfoBean(Parcel in) {
        uid = in.readInt();
        loginToken = in.readString();
        nickName = in.readString();
        isNew = in.readInt();
        coin = in.readInt();
        petInfo = in.createTypedArrayList(PetBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(loginToken);
        dest.writeString(nickName);
        dest.writeInt(isNew);
        dest.writeInt(coin);
        // A null list is written as null, and createTypedArrayList gives back null for it, so a
        // missing pet list stays null after the round trip. A non-null list is first copied into
        // an ArrayList.
        dest.writeTypedList(petInfo == null ? null : new ArrayList<>(petInfo));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public int getUid() {
        return uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getNickName() {
        return nickName;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public List<PetBean> getPetInfo() {
        return petInfo;
    }

    public void setPetInfo(List<PetBean> petInfo) {
        this.petInfo = petInfo;
    }

    @Override
    public String toString() {
        // loginToken is left out, so logging this object does not print the token.
        return "UserInfoBean{uid=" + uid + ", nickName='" + nickName + "', isNew=" + isNew
                + ", coin=" + coin + ", petInfo=" + petInfo + '}';
    }
}
