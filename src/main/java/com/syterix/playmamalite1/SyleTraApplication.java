package com.syterix.playmamalite1;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.syterix.playmamalite1.core.MainActivity;
import com.syterix.playmamalite1.data.sp.DbFilledQualifier;
import com.dortero.arch.core.ArchApplication;
import com.dortero.arch.data.prefs.BooleanPreference;

import javax.inject.Inject;

/**
 * The application: builds the graph from {@link SyleTraModule} and keeps the activity that is
 * shown, for the code that needs one.
 */
public class SyleTraApplication extends ArchApplication {
    private static SyleTraApplication sApp;

    @Inject
    @DbFilledQualifier
    BooleanPreference mDbFilledPref;

    private Activity mActivity;

    @Override
    public void onCreate() {
        sApp = this;
        super.onCreate();
    }

    public static SyleTraApplication getApp() {
        return sApp;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Whether the game catalogue has been written to the database.
     */
    public boolean isDbFilled() {
        return mDbFilledPref.get();
    }

    public void setDbFilled(boolean filled) {
        mDbFilledPref.set(filled);
    }

    @Override
    protected Object[] listInitialModules() {
        return new Object[]{new SyleTraModule(this)};
    }

    @Override
    protected boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    protected Class launchActivityClass() {
        return MainActivity.class;
    }
}
