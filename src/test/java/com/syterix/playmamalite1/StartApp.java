package com.syterix.playmamalite1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.syterix.playmamalite1.screens.license.LicenseView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the app as Android does, against the server stand-in,
 * prints which screen shows and writes a screenshot of each step to target/start-N.png. On the
 * licence page it agrees, then starts the app a second time.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        launch();
        show(1);
        if (screen() instanceof LicenseView) {
            screen().findViewById(R.id.bhm_license_view_agree_button).performClick();
            waitFor("the next screen", () -> !(screen() instanceof LicenseView));
            show(2);
            controller.get().finish();
            controller.pause().stop().destroy();
            launch();
            show(3);
        }
    }

    private void show(int step) throws Exception {
        // The screen change's animation doesn't end by itself here: the old screen is cleared.
        idle();
        ((ViewGroup) controller.get().findViewById(R.id.bhm_main_view)).clearDisappearingChildren();
        View root = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start " + step + ": the screen shows " + screen().getClass().getSimpleName()
                + " (screenshot " + file.getPath() + ")");
    }
}
