package com.syterix.playmamalite1.screens.homeSelectChildScreen;

import com.syterix.playmamalite1.AppTestBase;
import com.syterix.playmamalite1.R;
import com.syterix.playmamalite1.data.db.datas.LatestGames;
import com.syterix.playmamalite1.screens.settings.SettingsView;

import org.junit.Test;

/**
 * The stand-in holds no content, so no new games come and no popup shows; what can be seen of an
 * update is that it clears the latest games an earlier one stored.
 */
public class ContentUpdateTest extends AppTestBase {

    @Test
    public void updateRunsAfterStartAndAgainForANewAccount() throws Exception {
        launch();
        LatestGames.put(new LatestGames(7L, "Old game", "", 1, false, true), appDb());
        screen().findViewById(R.id.bhm_license_view_agree_button).performClick();
        waitFor("the update after start", () -> LatestGames.getCount(appDb()) == 0);

        signIn("ann@example.com", "secret1");
        LatestGames.put(new LatestGames(7L, "Old game", "", 1, false, true), appDb());
        // Home again (a new presenter sets the callback), until the first update has ended and the
        // new account's update has run.
        waitFor("the update for the account", () -> {
            menu("Settings");
            waitForScreen(SettingsView.class);
            controller.get().onBackPressed();
            waitForScreen(SelectChildView.class);
            return LatestGames.getCount(appDb()) == 0;
        });
    }
}
