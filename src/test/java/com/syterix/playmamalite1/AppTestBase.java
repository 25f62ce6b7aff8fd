package com.syterix.playmamalite1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syterix.playmamalite1.core.MainActivity;
import com.syterix.playmamalite1.data.db.DatabaseService;
import com.syterix.playmamalite1.data.db.SQLiteHelper;
import com.syterix.playmamalite1.data.db.datas.Child;
import com.syterix.playmamalite1.data.db.datas.Profile;
import com.syterix.playmamalite1.screens.homeSelectChildScreen.SelectChildView;
import com.syterix.playmamalite1.screens.selectgame.SelectGameView;
import com.squareup.picasso.Picasso;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.DatabaseCompartment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        waitForScreen(SelectChildView.class);
    }

    /**
     * Puts this child in the app as the add-child screen stores it, turns the device (home reads its
     * children anew) and taps the place tile at this position (0 outdoors, 1 bath, 2 indoors, 3 sand).
     */
    protected void openPlace(Child child, int tile) throws Exception {
        launchHome();
        Child.put(child, appDb());
        controller.recreate();
        idle();
        ((RecyclerView) screen().findViewById(R.id.bhm_home_place_grid))
                .findViewHolderForAdapterPosition(tile).itemView.performClick();
        waitForScreen(SelectGameView.class);
    }

    /**
     * The tile of the game with this title on the game list, once the list shows it.
     */
    protected View gameTile(final String title) throws Exception {
        final View[] tile = new View[1];
        waitFor(title, () -> {
            ViewGroup rows = (ViewGroup) screen().findViewById(R.id.bhm_select_workout_listiew);
            for (int r = 0; r < rows.getChildCount(); r++) {
                ViewGroup games = (ViewGroup) rows.getChildAt(r).findViewById(R.id.bhm_select_game_item_horizontallistview);
                for (int i = 0; i < games.getChildCount(); i++) {
                    View text = games.getChildAt(i).findViewById(R.id.bhm_select_game_text_view);
                    if (title.contentEquals(((TextView) text).getText())) tile[0] = games.getChildAt(i);
                }
            }
            return tile[0] != null;
        });
        return tile[0];
    }

    /**
     * Taps the options menu item with this title, as the activity's options menu shows it.
     */
    protected void menu(String title) {
        RoboMenu menu = new RoboMenu(controller.get());
        controller.get().onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) ((RoboMenuItem) menu.getItem(i)).click();
        }
    }

    /**
     * The app's database, as the app's own services open it.
     */
    protected DatabaseCompartment appDb() {
        return new DatabaseService(controller.get().getApplication(), false,
                CupboardFactory.cupboard()).request();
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
     * Runs the main looper until the condition holds, for up to ten seconds. Android's clock moves on
     * as the wait does, so that delayed work, such as Picasso's delivery of a loaded picture, runs.
     */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) return;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        fail("Timed out waiting for " + what);
    }

    protected void waitForScreen(final Class<? extends View> viewClass) throws Exception {
        waitFor(viewClass.getSimpleName(), () -> viewClass.isInstance(screen()));
    }

    /**
     * Makes an account on the stand-in with plain HTTP, as the register form does, and stores its
     * profile as the app's e-mail log-in does; gives the account's token.
     */
    protected String signIn(String email, String password) throws Exception {
        String regToken = jsonField(api("GET", "/regtoken", null, null), "token");
        api("POST", "/register", "name=Ann&email=" + email + "&password=" + password + "&token=" + regToken, null);
        String token = jsonField(api("POST", "/auth", "email=" + email + "&password=" + password, null), "token");
        Profile.putData(
                new Profile("Ann", email, false, "", token, "", 0), appDb());
        return token;
    }

    /**
     * One request to the stand-in (a form body if given, the account's token if given); gives the
     * body of its answer.
     */
    protected String api(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Token " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** A string or number field of a JSON answer, or null. */
    protected static String jsonField(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Waits for a popup with a title and a message (WarningPopup, OkNoPopup), presses its button
     * (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) and gives "title: message".
     */
    protected String answerPopup(int button) throws Exception {
        waitFor("a popup", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.login_warning_popup_content_textview) != null;
        });
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) d.findViewById(R.id.login_warning_popup_title_textview)).getText() + ": "
                + ((TextView) d.findViewById(R.id.login_warning_popup_content_textview)).getText();
        d.getButton(button).performClick();
        idle();
        return text;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
