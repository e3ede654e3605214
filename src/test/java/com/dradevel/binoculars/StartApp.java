/*
 * Renders the launcher screen to a PNG after three seconds of looper time, then prints the file
 * path and the class of the last fragment the manager holds. Native graphics mode is what makes
 * draw() render real pixels into the bitmap.
 */
package com.dradevel.binoculars;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does (the manifest's launcher activity and Application), lets the splash pass, writes a
 * PNG of the screen to target/screens/ and prints it with the fragment on top. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PrepareActivity activity = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        // Three seconds is longer than the 2200 ms the other tests wait for the splash to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which layout during setup has already fixed.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/start.png");
        // mkdirs creates target/screens when it is missing; its result is ignored, so an existing
        // folder is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is passed, and PNG output is lossless in any case.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        System.out.println("Screen: " + file.getAbsolutePath());
        // The last entry of getFragments is taken as the top one; an empty list would make get(-1)
        // throw.
        System.out.println("Fragment on top: " + fragments.get(fragments.size() - 1).getClass().getName());
    }
}
