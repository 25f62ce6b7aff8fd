package com.syterix.playmamalite1.screens.selectgame;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syterix.playmamalite1.AppTestBase;
import com.syterix.playmamalite1.R;
import com.syterix.playmamalite1.data.db.datas.Child;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.ltst.switchwithtitle.SwitchWithTitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w400dp-h1600dp")
public class SelectGameTest extends AppTestBase {

    @Test
    public void childAndPlaceShowFittingGamesByTypeAndPaidOnesAreLocked() throws Exception {
        // 6 months, holds head up only: indoors, Pots and pans band needs "sits with support".
        openPlace(new Child(null, null, "Anna", 6, "M", 0x01), 2);
        waitForGames("Active: Tummy time roll | Quiet: Peekaboo, Treasure basket (locked)");

        SwitchWithTitle preparations = (SwitchWithTitle) screen().findViewById(R.id.bhm_select_game_preparation_switch);
        ((ViewGroup) preparations).getChildAt(1).performClick();
        waitForGames("Active: Tummy time roll | Quiet: Peekaboo");
        ((ViewGroup) preparations).getChildAt(1).performClick();
        waitForGames("Active: Tummy time roll | Quiet: Peekaboo, Treasure basket (locked)");

        gameTile("Treasure basket").performClick();
        idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.syterix.playmamapro1", store.getDataString());
        assertTrue(screen() instanceof SelectGameView);
    }

    /** Waits until the list reads "Type: game, game (locked) | Type: ...". */
    private void waitForGames(final String expected) throws Exception {
        waitFor(expected, new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen().findViewById(R.id.bhm_wait_screen_progressbar).getVisibility() == View.GONE
                        && expected.equals(listed());
            }
        });
    }

    private String listed() {
        StringBuilder text = new StringBuilder();
        ViewGroup rows = (ViewGroup) screen().findViewById(R.id.bhm_select_workout_listiew);
        for (int r = 0; r < rows.getChildCount(); r++) {
            View row = rows.getChildAt(r);
            text.append(r > 0 ? " | " : "").append(((TextView) row.findViewById(R.id.bhm_select_game_item_title_textview)).getText()).append(":");
            ViewGroup games = (ViewGroup) row.findViewById(R.id.bhm_select_game_item_horizontallistview);
            for (int i = 0; i < games.getChildCount(); i++) {
                View tile = games.getChildAt(i);
                text.append(i > 0 ? ", " : " ").append(((TextView) tile.findViewById(R.id.bhm_select_game_text_view)).getText())
                        .append(tile.findViewById(R.id.bhm_select_game_blocked_view).getVisibility() == View.VISIBLE ? " (locked)" : "");
            }
        }
        return text.toString();
    }
}
