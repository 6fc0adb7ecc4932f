/*
 * Robolectric takes MenuActivity from create through resume, runs what that start posted to the
 * main looper, then draws the decor view into a bitmap saved as PNG; native graphics mode is what
 * makes that drawing produce real pixels.
 */
package com.dalvavia.pvcmobile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalvavia.pvcmobile.ResideMenu.MenuActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the launcher as Android does and leaves a picture of its first screen in target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen at xhdpi, two pixels per dp, so a full-screen
        // decor view gives a 720 by 1280 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
