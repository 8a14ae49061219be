/*
 * Holds three integer counts (amount, fakeAmount and coin) and passes them between Android
 * components as a Parcelable. The Parcel constructor reads the values back in exactly the order
 * that writeToParcel writes them.
 */
package baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinBean implements Parcelable {

    public CoinBean() {

    }

    /**
     * Sets all three values at once. The empty constructor leaves each of them at 0.
     */
    public CoinBean(int amount, int fakeAmount, int coin) {
        this.amount = amount;
        this.fakeAmount = fakeAmount;
        this.coin = coin;
    }

    int amount;
    int fakeAmount;
    int coin;

    /**
     * Reads amount, fakeAmount and coin in that order. A new field must be added at the same
     * position here and in writeToParcel, or every later value is read into the wrong field.
     */
    protected CoinBean(Parcel in) {
        amount = in.readInt();
        fakeAmount = in.readInt();
        coin = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amount);
        dest.writeInt(fakeAmount);
        dest.writeInt(coin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinBean> CREATOR = new Creator<CoinBean>() {
        @Override
        public CoinBean createFromParcel(Parcel in) {
            return new CoinBean(in);
        }

        @Override
        public CoinBean[] newArray(int size) {
            return new CoinBean[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getFakeAmount() {
        return fakeAmount;
    }

    public void setFakeAmount(int fakeAmount) {
        this.fakeAmount = fakeAmount;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
