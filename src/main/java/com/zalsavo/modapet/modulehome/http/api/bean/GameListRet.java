/*
 * Wraps a list of GameBean objects. It writes them to a Parcel as a typed list and rebuilds them
 * through GameBean.CREATOR.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @model: 游戏列表
 */
public class GameListRet implements Parcelable {


    ArrayList<GameBean> gameList;

    public ArrayList<GameBean> getGameList() {
        return gameList;
    }

    public void setGameList(ArrayList<GameBean> gameList) {
        this.gameList = gameList;
    }

    /**
     * createTypedArrayList returns null when writeTypedList was given a null list, so gameList can
     * still be null after a round trip.
     */
    protected GameListRet(Parcel in) {
        gameList = in.createTypedArrayList(GameBean.CREATOR);
    }

    public static final Creator<GameListRet> CREATOR = new Creator<GameListRet>() {
        @Override
        public GameListRet createFromParcel(Parcel in) {
            return new GameListRet(in);
        }

        @Override
        public GameListRet[] newArray(int size) {
            return new GameListRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a length followed by each GameBean, the format that createTypedArrayList expects
        // to read.
        dest.writeTypedList(gameList);
    }
}
