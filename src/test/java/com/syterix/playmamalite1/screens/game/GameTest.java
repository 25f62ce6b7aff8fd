package com.syterix.playmamalite1.screens.game;

import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syterix.playmamalite1.AppTestBase;
import com.syterix.playmamalite1.R;
import com.syterix.playmamalite1.data.db.datas.Child;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameTest extends AppTestBase {

    @Test
    public void gameShowsPictureTextAndTagsAndPlaysAndPausesItsSound() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        openPlace(new Child(null, null, "Anna", 6, "M", 0x01), 2);
        gameTile("Peekaboo").performClick();
        waitForScreen(GameView.class);
        waitFor("the game", () -> screen().findViewById(R.id.bhm_wait_screen_progressbar).getVisibility() == View.GONE);

        final ImageView picture = (ImageView) screen().findViewById(R.id.bhm_game_image_view);
        waitFor("the picture", () -> picture.getDrawable() != null);
        String html = shadowOf((WebView) screen().findViewById(R.id.bhm_game_description_web_view)).getLastLoadData().data;
        assertTrue(html, html.contains("Description </font>Hide your face behind your hands"));
        assertTrue(html, html.contains("Safety </font>Keep it gentle"));
        ViewGroup tags = (ViewGroup) screen().findViewById(R.id.bhm_game_skills_container);
        assertEquals(3, tags.getChildCount());   // skills_develops 44: speech, memory, social
        assertEquals("Speech", ((TextView) ((ViewGroup) tags.getChildAt(0)).getChildAt(1)).getText().toString());

        screen().findViewById(R.id.bhm_game_play_stop_button).performClick();
        waitFor("playing", () -> playIcon() == R.drawable.bg_pause);
        screen().findViewById(R.id.bhm_game_play_stop_button).performClick();
        waitFor("paused", () -> playIcon() == R.drawable.bg_play);
        screen().findViewById(R.id.bhm_game_previous_button).performClick();   // restart
        waitFor("playing again", () -> playIcon() == R.drawable.bg_pause);

        menu("Photo");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
    }

    private int playIcon() {
        return shadowOf(screen().findViewById(R.id.bhm_workout_play_icon).getBackground()).getCreatedFromResId();
    }
}
