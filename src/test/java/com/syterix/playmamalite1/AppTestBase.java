package com.syterix.playmamalite1;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syterix.playmamalite1.core.MainActivity;
import com.syterix.playmamalite1.data.db.SQLiteHelper;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubs.server.RestServerStub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, against the server stand-in on this machine, and helps a test
 * wait for the app's background work to reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected RestServerStub server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = RestServerStub.start(0);
        System.setProperty(SyleTraModule.API_URL_PROPERTY, server.getUrl());
        // Both keep one instance for the process; each test has an application of its own.
        setStatic(SQLiteHelper.class, "sInstance", null);
        setStatic(Picasso.class, "singleton", null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Creates, starts and resumes MainActivity, as a launch does.
     */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Launches the app and agrees to the licence, which leads home.
     */
    protected void launchHome() throws Exception {
        launch();
        screen().findViewById(R.id.bhm_license_view_agree_button).performClick();
        waitForScreen(com.syterix.playmamalite1.screens.homeSelectChildScreen.SelectChildView.class);
    }

    /**
     * Taps the options menu item with this title, as the activity's options menu shows it.
     */
    protected void menu(String title) {
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(controller.get());
        controller.get().onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) ((org.robolectric.fakes.RoboMenuItem) menu.getItem(i)).click();
        }
    }

    /**
     * The app's database, as the app's own services open it.
     */
    protected nl.qbusict.cupboard.DatabaseCompartment appDb() {
        return new com.syterix.playmamalite1.data.db.DatabaseService(controller.get().getApplication(), false,
                nl.qbusict.cupboard.CupboardFactory.cupboard()).request();
    }

    /**
     * The view of the screen that MainView shows.
     */
    protected View screen() {
        ViewGroup mainView = (ViewGroup) controller.get().findViewById(R.id.bhm_main_view);
        return mainView.getChildAt(0);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds.
     */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("Timed out waiting for " + what);
    }

    protected void waitForScreen(final Class<? extends View> viewClass) throws Exception {
        waitFor(viewClass.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return viewClass.isInstance(screen());
            }
        });
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
