package com.syterix.playmamalite1.screens.homeSelectChildScreen;

import android.os.Parcel;
import android.os.Parcelable;

import com.syterix.playmamalite1.data.db.datas.LatestGames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LatestGamesPopupData implements Parcelable {
    public static final Parcelable.Creator<LatestGamesPopupData> CREATOR = new Parcelable.Creator<LatestGamesPopupData>() {
        public LatestGamesPopupData createFromParcel(Parcel source) {
            // Reads back the array that writeToParcel wrote; the parcel gives a Parcelable[], so
            // the elements are copied into a typed array. Copying it into an ArrayList gives a
            // resizable list, which Arrays.asList alone does not.
            Parcelable[] tmp = source.readParcelableArray(LatestGames.class.getClassLoader());
            List<LatestGames> list = new ArrayList<>(Arrays.asList(Arrays.copyOf(tmp, tmp.length, LatestGames[].class)));
            return new LatestGamesPopupData(list);
        }

        public LatestGamesPopupData[] newArray(int size) {
            return new LatestGamesPopupData[size];
        }
    };
    public final List<LatestGames> mLatestGames;

    public LatestGamesPopupData(List<LatestGames> latestGames) {
        mLatestGames = latestGames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written as an array in list order, so the order survives the parcel round
        // trip.
        dest.writeParcelableArray(mLatestGames.toArray(new LatestGames[mLatestGames.size()]), flags);
    }
}
