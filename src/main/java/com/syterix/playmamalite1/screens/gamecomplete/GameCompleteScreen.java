/*
 * Declares a Flow screen that carries the taken photos, the child, the game and a fallback
 * picture, and hands them with the saved view state to its Dagger module, which exposes them to
 * the presenter. On each load the presenter fills a photo pager and appends new camera photos to
 * the shared photo list. On the first load it also saves a play report and may then ask for a
 * rating. The three popup answers update the rating preferences that askToRate checks. The share
 * methods turn the shown pager position into a Uri, copying the game's picture from the assets
 * into the cache when there are no photos.
 */
package com.syterix.playmamalite1.screens.gamecomplete;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.widget.Toast;

import com.syterix.playmamalite1.R;
import com.syterix.playmamalite1.SyleTraApplication;
import com.syterix.playmamalite1.core.MainModule;
import com.syterix.playmamalite1.core.MainPresenter;
import com.syterix.playmamalite1.core.navigation.AppScreen;
import com.syterix.playmamalite1.core.popup.PopupData;
import com.syterix.playmamalite1.data.DataService;
import com.syterix.playmamalite1.data.api.RestClient;
import com.syterix.playmamalite1.data.camera.CameraService;
import com.syterix.playmamalite1.data.db.datas.Child;
import com.syterix.playmamalite1.data.db.datas.GameItemList;
import com.syterix.playmamalite1.data.db.datas.Report;
import com.syterix.playmamalite1.data.rx.EndnextObserver;
import com.syterix.playmamalite1.data.sp.AppRatedQualifier;
import com.syterix.playmamalite1.data.sp.FeedbackGoogleQualifier;
import com.syterix.playmamalite1.data.sp.RateLaterQualifier;
import com.syterix.playmamalite1.data.sp.RateNeverQualifier;
import com.syterix.playmamalite1.data.sp.WorkoutCounterQualifier;
import com.syterix.playmamalite1.social.SocialNetworks;
import com.syterix.playmamalite1.social.core.ESocialNetworks;
import com.syterix.playmamalite1.social.core.SocialNetworksBase;
import com.syterix.playmamalite1.social.twitter.Constants;
import com.syterix.playmamalite1.social.twitter.TwitterSharingService;
import com.syterix.playmamalite1.utils.AssetUtils;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.IntPreference;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Shown when a game is finished: reports the play, shows the photos taken (or the game's picture
 * when there are none) and shares the shown one.
 */
@Layout(R.layout.bhm_game_complete_view_layout)
public class GameCompleteScreen extends AppScreen {

    /**
     * The same list object reaches the presenter through Module, so photos the presenter appends
     * are kept in this screen as well.
     */
    private final ArrayList<Uri> mPhotos;
    private final Child mChild;
    private final GameItemList mGame;
    private final Uri mPicture;

    public GameCompleteScreen(ArrayList<Uri> photos, Child child, GameItemList game, Uri picture) {
        mPhotos = photos;
        mChild = child;
        mGame = game;
        mPicture = picture;
    }

    @Override
    public String getMortarScopeName() {
        // Uses the class's simple name, so every instance of this screen has the same scope name.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // Built on each call with the current view state, which is null when none was saved.
        return new Module(getViewState(), mPhotos, mChild, mGame, mPicture);
    }

    //region *****************Presenter*********************
    @Singleton
    public static final class Presenter extends MainPresenter<GameCompleteView> {

        private final DataService mDataService;
        private final Picasso mPicasso;
        private final CameraService mCameraService;
        private final ArrayList<Uri> mPhotos;
        private final Child mChild;
        private final GameItemList mGame;
        private final Uri mPicture;
        /** Plays between two rate popups. */
        private final IntPreference mWorkoutCounter;
        /** The number of plays when "later" was chosen. */
        private final IntPreference mRateLater;
        private final BooleanPreference mRateNever;
        private final BooleanPreference mAppRated;
        private final BooleanPreference mFeedbackGoogle;
        /** The play is reported once per screen; a screen left and come back to has a view state. */
        private boolean mReported;
        private TwitterSharingService mTwitterSharingService;

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner,
                            RestClient restClient, DataService dataService, Picasso picasso,
                            CameraService cameraService, ArrayList<Uri> photos, Child child,
                            GameItemList game, Uri picture,
                            @WorkoutCounterQualifier IntPreference workoutCounter,
                            @RateLaterQualifier IntPreference rateLater,
                            @RateNeverQualifier BooleanPreference rateNever,
                            @AppRatedQualifier BooleanPreference appRated,
                            @FeedbackGoogleQualifier BooleanPreference feedbackGoogle) {
            super(viewState, flow, actionBarOwner, restClient);
            mDataService = dataService;
            mPicasso = picasso;
            mCameraService = cameraService;
            mPhotos = photos;
            mChild = child;
            mGame = game;
            mPicture = picture;
            mWorkoutCounter = workoutCounter;
            mRateLater = rateLater;
            mRateNever = rateNever;
            mAppRated = appRated;
            mFeedbackGoogle = feedbackGoogle;
        }

        @Override
        protected void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            bindPhotos();
            // Set on every load, replacing the previous listener. A new photo is appended even
            // when there is no view; with a view, the pager is rebuilt and moved to the last page,
            // so a third photo lands on position 2.
            mCameraService.setImageListener(new CameraService.IImageListener() {
                @Override
                public void photoTaken(Uri path) {
                    mPhotos.add(path);
                    if (getView() != null) {
                        bindPhotos();
                        getView().mPhotoPager.setCurrentItem(mPhotos.size() - 1);
                    }
                }
            });
            // A reload or a restored view state only redraws the played text, with no second
            // report and no rating prompt.
            if (mReported || hasSavedViewState()) {
                getView().formatPlayedString(mChild, mGame);
                return;
            }
            // Set before the save starts rather than when it ends, so a load that happens during
            // the save does not report again.
            mReported = true;
            mDataService.saveReport(mGame._id, mChild._id, new EndnextObserver<Boolean>() {
                @Override
                public void onNext(Boolean saved) {
                    // The Boolean is not read; the text and the rating check follow any answer,
                    // but only while the view is still attached.
                    if (getView() != null) {
                        getView().formatPlayedString(mChild, mGame);
                        askToRate();
                    }
                }
            });
        }

        /**
         * A new adapter each time, so that pages already made show the new list.
         */
        private void bindPhotos() {
            GameCompleteView view = getView();
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(view.getContext(), view.mPhotoPager, mPicasso);
            // With no photos the pager gets one page with the game picture; the first photo taken
            // replaces it, because bindPhotos rebuilds from mPhotos.
            if (mPhotos.isEmpty()) {
                adapter.addOne(mPicture);
            } else {
                adapter.addAll(mPhotos);
            }
            view.bindPhotoAdapter(adapter);
        }

        private void askToRate() {
            int plays = Report.getCount(mDataService.getDatabaseService().request());
            // The prompt shows while the app is neither rated nor refused and enough plays have
            // passed since the last "later". With a counter of 5 and a later mark of 3, 8 plays
            // give 8 - 3 = 5 and show it, while 7 plays give 4 and do not.
            if (!mAppRated.get() && !mRateNever.get() && plays - mRateLater.get() >= mWorkoutCounter.get()) {
                getPopupPresenter().show(new PopupData(getView().getResources().getString(R.string.complete_rate_popup_title),
                        getView().getResources().getString(R.string.complete_rate_popup_message)));
            }
        }

        @Override
        public void onPopupSuccess() {
            // Both flags are set, so askToRate never asks again.
            mAppRated.set(true);
            mFeedbackGoogle.set(true);
            rateApp();
        }

        @Override
        public void onPopupCancel() {
            // The flag alone blocks every later prompt.
            mRateNever.set(true);
        }

        @Override
        public void onPopupLater() {
            // Stores the current play count as the new baseline, so the next prompt comes
            // workoutCounter plays from now.
            mRateLater.set(Report.getCount(mDataService.getDatabaseService().request()));
        }

        public void takePhoto() {
            mCameraService.takeGeneralPhoto();
        }

        /**
         * The photo shown at this position; with no photo, a copy of the game's picture, made once
         * from the assets in the cache directory, so that it is shared as a file, as a photo is.
         */
        private Uri getPhoto(int position) {
            // With photos, the pager position indexes the list directly.
            if (!mPhotos.isEmpty()) return mPhotos.get(position);
            // The same relative name is used inside the assets and under the cache directory, so a
            // name with folders needs its parent folders created first.
            String asset = AssetUtils.getUriForSharing(mGame.picture);
            File file = new File(getView().getContext().getCacheDir(), asset);
            // An existing copy is reused, so the asset is copied only on the first share.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (InputStream in = getView().getContext().getAssets().open(asset);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks; the last read may fill the buffer only partly, so
                    // only n bytes are written.
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                } catch (IOException e) {
                    Timber.e(e, "Copying %s for sharing", asset);
                    // A partial copy is removed so that the next share copies again instead of
                    // reusing a cut-off file; this share falls back to the picture Uri.
                    file.delete();
                    return mPicture;
                }
            }
            return Uri.fromFile(file);
        }

        private String getShareText() {
            return getView().getResources().getString(R.string.share_progress) + " "
                    + getView().getResources().getString(R.string.bhm_site);
        }

        private Activity getActivity() {
            return SyleTraApplication.getApp().getActivity();
        }

        public void shareGPlus(int position, final GameCompleteView view) {
            new SocialNetworks(ESocialNetworks.GOOGLE, getActivity()).share(getShareText(), getPhoto(position),
                    new SocialNetworksBase.ErrorListener() {
                        @Override
                        public void onNoActivityFound() {
                            // Shown when no installed app accepts the Google share.
                            Toast.makeText(view.getContext(), R.string.complete_gplus_not_installed, Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        public void shareFb(int position) {
            new SocialNetworks(ESocialNetworks.FACEBOOK, getActivity()).share(getShareText(), getPhoto(position));
        }

        public void shareTwitter(int position) {
            // Only one Twitter service is alive at a time: the previous one is destroyed before a
            // new one shares, and dropView destroys the last one.
            if (mTwitterSharingService != null) mTwitterSharingService.destroy();
            mTwitterSharingService = new TwitterSharingService(getActivity(), Constants.CONSUMER_KEY, Constants.CONSUMER_SECRET);
            // The service takes a File, so the path of the Uri is used.
            mTwitterSharingService.shareMessage(getShareText(), new File(getPhoto(position).getPath()));
        }

        public void shareOther(int position) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // A generic send of one image with the share text, through a chooser titled with the
            // share string.
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, getPhoto(position));
            intent.putExtra(Intent.EXTRA_TEXT, getShareText());
            getActivity().startActivity(Intent.createChooser(intent, getView().getResources().getString(R.string.share)));
        }

        @Override
        public void dropView(GameCompleteView view) {
            if (mTwitterSharingService != null) mTwitterSharingService.destroy();
            super.dropView(view);
        }

        public DataService getDataService() {
            return mDataService;
        }
    }
    //endregion

    //region **************Module******************
    @dagger.Module(
            addsTo = MainModule.class,
            injects = GameCompleteView.class,
            library = true,
            complete = false
    )
    public static class Module {

        private final SparseArray<Parcelable> mViewState;
        private final ArrayList<Uri> mPhotos;
        private final Child mChild;
        private final GameItemList mGame;
        private final Uri mPicture;

        /**
         * viewState is null on a first showing; the other values come from the screen.
         */
        public Module(@Nullable SparseArray<Parcelable> viewState, ArrayList<Uri> photos, Child child,
                      GameItemList game, Uri picture) {
            mViewState = viewState;
            mPhotos = photos;
            mChild = child;
            mGame = game;
            mPicture = picture;
        }

        /**
         * Only the view state is scoped to this graph; the other methods are unscoped but return
         * the same stored objects.
         */
        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }

        @Provides
        ArrayList<Uri> providePhotos() {
            return mPhotos;
        }

        @Provides
        Child provideChild() {
            return mChild;
        }

        @Provides
        GameItemList provideGame() {
            return mGame;
        }

        @Provides
        Uri providePicture() {
            return mPicture;
        }
    }
    //endregion
}
