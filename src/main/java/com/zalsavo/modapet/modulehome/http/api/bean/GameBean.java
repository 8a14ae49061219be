/*
 * Carries one game's data between Android components as a Parcelable. writeToParcel writes the
 * seven fields in a fixed order, and the Parcel constructor, which CREATOR calls when unparceling,
 * reads them back in that same order. Fields are package-private with getters and no setters.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @model: 游戏
 */
public class GameBean implements Parcelable {

    /**
     * icon is a full URL; screen 1 means the game plays in landscape.
     */
    int id;
    String gameName;
    String gameDesc;
    String icon;
    String playUrl;
    String downloadUrl;
    int screen;

    public GameBean() {
    }

    /**
     * Reads must follow writeToParcel exactly: an int, five strings, then an int. Swapping two of
     * the string reads, say icon and playUrl, would silently put the play URL into icon, since
     * both are strings and no error is raised.
     */
    protected GameBean(Parcel in) {
        id = in.readInt();
        gameName = in.readString();
        gameDesc = in.readString();
        icon = in.readString();
        playUrl = in.readString();
        downloadUrl = in.readString();
        screen = in.readInt();
    }

    /**
     * Parcelable unparceling looks up this public static field by the name CREATOR.
     */
    public static final Creator<GameBean> CREATOR = new Creator<GameBean>() {
        @Override
        public GameBean createFromParcel(Parcel in) {
            return new GameBean(in);
        }

        @Override
        public GameBean[] newArray(int size) {
            return new GameBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public String getIcon() {
        return icon;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getScreen() {
        return screen;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the Parcel
        // constructor.
        dest.writeInt(id);
        dest.writeString(gameName);
        dest.writeString(gameDesc);
        dest.writeString(icon);
        dest.writeString(playUrl);
        dest.writeString(downloadUrl);
        dest.writeInt(screen);
    }
}
