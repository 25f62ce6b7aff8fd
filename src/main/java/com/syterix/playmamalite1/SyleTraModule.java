package com.syterix.playmamalite1;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.syterix.playmamalite1.core.MainModule;
import com.syterix.playmamalite1.data.DataService;
import com.syterix.playmamalite1.data.UploadingContent;
import com.syterix.playmamalite1.data.api.RestParams;
import com.syterix.playmamalite1.data.api.RestService;
import com.syterix.playmamalite1.data.camera.CameraService;
import com.syterix.playmamalite1.data.db.CupboardModule;
import com.syterix.playmamalite1.data.db.DatabaseService;
import com.syterix.playmamalite1.data.fs.FileStorageModule;
import com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule;
import com.syterix.playmamalite1.data.sp.TimestampQualifier;
import com.syterix.playmamalite1.utils.InternetTools;
import com.dortero.arch.data.prefs.LongPreference;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import flow.Parcer;

import javax.inject.Singleton;

import nl.qbusict.cupboard.Cupboard;

import retrofit.RestAdapter;

/**
 * The root module: what the whole app shares.
 */
@Module(
        includes = {
                MainModule.class,
                SharedPreferenceStorageModule.class,
                FileStorageModule.class,
                CupboardModule.class
        },
        injects = SyleTraApplication.class,
        library = true
)
public final class SyleTraModule {
    /**
     * The setting that points the app at its server; without it the app uses its own server.
     */
    public static final String API_URL_PROPERTY = "syletra.api.url";

    private final SyleTraApplication mApplication;

    public SyleTraModule(SyleTraApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * Screens are Parcelable, so the backstack keeps them as they are.
     */
    @Provides
    @Singleton
    Parcer<Object> provideParcer() {
        return new Parcer<Object>() {
            @Override
            public Parcelable wrap(Object instance) {
                return (Parcelable) instance;
            }

            @Override
            public Object unwrap(Parcelable parcelable) {
                return parcelable;
            }
        };
    }

    @Provides
    @Singleton
    RestService provideRestService() {
        String endpoint = System.getProperty(API_URL_PROPERTY, RestParams.SERVER_API_URL_VERSION);
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .build()
                .create(RestService.class);
    }

    @Provides
    @Singleton
    DatabaseService provideDatabaseService(Application application, Cupboard cupboard) {
        return new DatabaseService(application, mApplication.isDebug(), cupboard);
    }

    @Provides
    @Singleton
    InternetTools provideInternetTools(Application application) {
        return new InternetTools(application,
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Provides
    @Singleton
    Picasso providePicasso(Application application) {
        return Picasso.with(application);
    }

    @Provides
    @Singleton
    UploadingContent provideUploadingContent(DataService dataService, @TimestampQualifier LongPreference timestampPref) {
        return new UploadingContent(dataService, timestampPref);
    }

    @Provides
    @Singleton
    CameraService provideCameraService(Application application) {
        return new CameraService(application);
    }
}
