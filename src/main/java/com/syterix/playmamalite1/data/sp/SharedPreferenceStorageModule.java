/*
 * Builds typed preference wrappers (boolean, int, long and string) over one injected
 * SharedPreferences, one wrapper per qualifier annotation, each with its own key string prefixed
 * by the class name. Every provider is a singleton, so all consumers of a given qualifier share
 * one wrapper instance. The SharedPreferences itself comes from another module, which the
 * incomplete flag permits.
 */
package com.syterix.playmamalite1.data.sp;

import android.content.SharedPreferences;

import com.syterix.playmamalite1.types.EBodyAreaTypes;
import com.syterix.playmamalite1.types.EPeriodTypes;
import com.syterix.playmamalite1.types.ETimeIntervalTypes;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.IntPreference;
import com.dortero.arch.data.prefs.LongPreference;
import com.dortero.arch.data.prefs.StringPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete=false lets SharedPreferences be bound elsewhere, and library=true keeps validation from
 * flagging providers that nothing injects.
 */
@Module(complete = false, library = true)
public final class SharedPreferenceStorageModule {
    /**
     * These are the key strings handed to the wrappers below; all are distinct and share the
     * class-name prefix, so no two wrappers receive the same key.
     */
    private static final String dbFilled = "SharedPreferenceStorageModule.dbFilled";
    private static final String timestamp = "SharedPreferenceStorageModule.timestamp";
    private static final String fiwistreaming = "SharedPreferenceStorageModule.fiwistreaming";
    private static final String emailupdates = "SharedPreferenceStorageModule.emailupdates";
    private static final String agreelicense = "SharedPreferenceStorageModule.agreelicense";
    private static final String periodstatistics = "SharedPreferenceStorageModule.periodstatistics";
    private static final String bodyarea = "SharedPreferenceStorageModule.bodyarea";
    private static final String timeinterval = "SharedPreferenceStorageModule.timeinterval";
    private static final String detailstab = "SharedPreferenceStorageModule.detailstab";
    private static final String workoutcount = "SharedPreferenceStorageModule.workoutcount";
    private static final String feedback = "SharedPreferenceStorageModule.feedback";
    private static final String ratelater = "SharedPreferenceStorageModule.ratelater";
    private static final String ratenever = "SharedPreferenceStorageModule.ratenever";
    private static final String apprated = "SharedPreferenceStorageModule.apprated";
    private static final String silentmode = "SharedPreferenceStorageModule.silentmode";
    private static final String speeddefault = "SharedPreferenceStorageModule.speeddefault";
    private static final String version = "SharedPreferenceStorageModule.version";

    /**
     * The field names differ from the stored text (firstHome holds "...firstOnHomeScreen"), so
     * trace stored data by the string, not the field name.
     */
    private static final String firstHome = "SharedPreferenceStorageModule.firstOnHomeScreen";
    private static final String firstGame = "SharedPreferenceStorageModule.firstOnGameScreen";
    private static final String firstStat = "SharedPreferenceStorageModule.firstOnStatScreen";
    private static final String firstSelectGame = "SharedPreferenceStorageModule.firstOnSelectGameScreen";

    @Provides
    @Singleton
    @DbFilledQualifier
    BooleanPreference provideDbFilledSharedPreference(SharedPreferences sp) {
        return new BooleanPreference(sp, dbFilled, false);
    }

    @Provides
    @Singleton
    @TimestampQualifier
    LongPreference provideTimestampSharedPreference(SharedPreferences sp) {
        // 0l is a long zero, matching the long-valued wrapper.
        return new LongPreference(sp, timestamp, 0l);
    }

    @Provides
    @Singleton
    @WiFiStreamingQualifier
    BooleanPreference provideFiwiStreamingSharedPreference(SharedPreferences sp) {
        // Among the boolean flags outside the first-screen group, only this one and email updates
        // are built with true.
        return new BooleanPreference(sp, fiwistreaming, true);
    }

    @Provides
    @Singleton
    @EmailUpdatesQualifier
    BooleanPreference provideEmailUpdatesSharedPreference(SharedPreferences sp) {
        return new BooleanPreference(sp, emailupdates, true);
    }

    @Provides
    @Singleton
    @AgreeLicenseQualifier
    BooleanPreference provideAgreeLicenseSharedPreference(SharedPreferences sp) {
        return new BooleanPreference(sp, agreelicense, false);
    }

    @Provides
    @Singleton
    @PeriodStaticticsQualifier
    IntPreference providePeriodStaticticSharedPreference(SharedPreferences sp) {
        // The int passed is whatever EPeriodTypes.WEEKLY.value() returns, so changing that enum's
        // values changes what this wrapper is built with.
        return new IntPreference(sp, periodstatistics, EPeriodTypes.WEEKLY.value());
    }

    @Provides
    @Singleton
    @BodyAreaQualifier
    IntPreference provideBodyAreaSharedPreference(SharedPreferences sp) {
        return new IntPreference(sp, bodyarea, EBodyAreaTypes.MIDDLE.value());
    }

    @Provides
    @Singleton
    @TimeWorkoutIntervalQualifier
    IntPreference provideTimeWorkoutIntervalSharedPreference(SharedPreferences sp) {
        return new IntPreference(sp, timeinterval, ETimeIntervalTypes.FIVE.value());
    }

    @Provides
    @Singleton
    @DetailsTabQualifier
    IntPreference provideDetailsTabSharedPreference(SharedPreferences sp) {
        // A plain 0 here, unlike the enum-derived ints in the two providers above.
        return new IntPreference(sp, detailstab, 0);
    }

    @Provides
    @Singleton
    @WorkoutCounterQualifier
    IntPreference provideWorkoutCounterSharedPreferences(SharedPreferences sp) {
        // The workout counter is built with 10 rather than 0.
        return new IntPreference(sp, workoutcount, 10);
    }

    @Provides
    @Singleton
    @FeedbackGoogleQualifier
    BooleanPreference provideFeedbackGoogleSharedPreference(SharedPreferences sp) {
        return new BooleanPreference(sp, feedback, false);
    }

    @Provides
    @Singleton
    @RateLaterQualifier
    IntPreference provideRateLaterSharedPreference(SharedPreferences sp) {
        // Built with 0, while the other two rate-related providers build boolean wrappers.
        return new IntPreference(sp, ratelater, 0);
    }

    @Provides
    @Singleton
    @RateNeverQualifier
    BooleanPreference provideRateNeverSharedPreference(SharedPreferences sp) {
        return new BooleanPreference(sp, ratenever, false);
    }

    @Provides
    @Singleton
    @AppRatedQualifier
    BooleanPreference provideAppRatedSharedPreference(SharedPreferences sp) {
        return new BooleanPreference(sp, apprated, false);
    }

    //FIRST SHOWING

    @Provides
    @Singleton
    @HomeScreenFirstQualifier
    BooleanPreference provideFirstHomeVisibleSharedPreference(SharedPreferences sp) {
        // All four first-screen flags are built with true.
        return new BooleanPreference(sp, firstHome, true);
    }

    @Provides
    @Singleton
    @GameScreenFirstQualifier
    BooleanPreference provideFirstGameVisibleSharedPreference(SharedPreferences sp) {
        return new BooleanPreference(sp, firstGame, true);
    }

    @Provides
    @Singleton
    @SelectGameScreenFirstQualifier
    BooleanPreference provideFirstSelectGameVisibleSharedPreference(SharedPreferences sp) {
        return new BooleanPreference(sp, firstSelectGame, true);
    }

    @Provides
    @Singleton
    @StatisticScreenFirstQualifier
    BooleanPreference provideFirstStatVisibleSharedPreference(SharedPreferences sp) {
        return new BooleanPreference(sp, firstStat, true);
    }

    //VERSION APP

    @Provides
    @Singleton
    @LastVersionAppQualifier
    StringPreference provideLastVersionAppSharedPreference(SharedPreferences sp) {
        // The version wrapper is built with an empty string.
        return new StringPreference(sp, version, "");
    }

}
