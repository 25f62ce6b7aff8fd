package com.syterix.playmamalite1.data;

import android.text.TextUtils;

import com.syterix.playmamalite1.data.db.datas.LatestGames;
import com.syterix.playmamalite1.data.db.datas.Profile;
import com.syterix.playmamalite1.data.rx.EndnextObserver;
import com.syterix.playmamalite1.utils.Strings;
import com.dortero.arch.core.rx.RequestFunction;
import com.dortero.arch.data.prefs.LongPreference;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The content update, one for the app (SyleTraModule). Home sets the callback; the first time
 * after start, and again after the account changed (log in, log out), that starts DataService's
 * content update with the account's token, then asks for the games added since the last time
 * (TimestampQualifier, epoch seconds). The stored latest games are the ones of this update only,
 * so the game lists mark just those as new. The callback hears when the content is updated and
 * gets the new games, at once or, if home has gone, when it is set again.
 */
public class UploadingContent {

    public interface Callback {
        void finish();

        void showLatestExercises(List<LatestGames> result);
    }

    private final DataService mDataService;
    private final LongPreference mTimestampPref;
    private Callback mCallback;
    private boolean mRunning;
    private boolean mDone;
    private String mToken;
    private List<LatestGames> mNewGames;

    public UploadingContent(DataService dataService, LongPreference timestampPref) {
        mDataService = dataService;
        mTimestampPref = timestampPref;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
        if (callback == null) return;
        if (mNewGames != null) {
            List<LatestGames> games = mNewGames;
            mNewGames = null;
            callback.showLatestExercises(games);
        }
        if (!mRunning) start();
    }

    private void start() {
        mRunning = true;
        Observable.create(new RequestFunction<String>() {
            @Override
            protected String request() {
                Profile p = Profile.getData(mDataService.getDatabaseService().request());
                return p == null ? null : Strings.isBlank(p.serverToken) ? p.socialToken : p.serverToken;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EndnextObserver<String>() {
            @Override
            public void onNext(String token) {
                if (mDone && TextUtils.equals(token, mToken)) {
                    mRunning = false;
                    return;
                }
                mDone = true;
                mToken = token;
                mDataService.deleteLatestExercises();
                mDataService.updateContent(token, new EndnextObserver<Integer>() {
                    @Override
                    public void onNext(Integer workouts) {
                        if (mCallback != null) mCallback.finish();
                        loadLatestGames();
                    }
                });
            }
        });
    }

    private void loadLatestGames() {
        final long now = System.currentTimeMillis() / 1000;
        mDataService.getLatestGames(mTimestampPref.get(), new EndnextObserver<List<LatestGames>>() {
            @Override
            public void onNext(List<LatestGames> games) {
                mRunning = false;
                if (games == null || games.isEmpty()) return;
                // The time moves on only with new games, so a failed request asks again next time.
                mTimestampPref.set(now);
                if (mCallback != null) mCallback.showLatestExercises(games);
                else mNewGames = games;
            }
        });
    }
}
