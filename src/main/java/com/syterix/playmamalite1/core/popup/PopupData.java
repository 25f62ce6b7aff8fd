package com.syterix.playmamalite1.core.popup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The title and message of a popup, kept across saved state.
 */
public class PopupData implements Parcelable {
    public final String title;
    public final String message;

    /**
     * No title and no message: the popup shows its layout's own text.
     */
    public PopupData() {
        this(null, null);
    }

    public PopupData(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
    }

    public static final Creator<PopupData> CREATOR = new Creator<PopupData>() {
        public PopupData createFromParcel(Parcel in) {
            return new PopupData(in.readString(), in.readString());
        }

        public PopupData[] newArray(int size) {
            return new PopupData[size];
        }
    };
}
