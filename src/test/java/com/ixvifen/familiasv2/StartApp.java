package com.ixvifen.familiasv2;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.LocalSchoolServer;

/**
 * The start command (README): starts the stand-in server on the port the app's settings name
 * (src/main/assets/environment.json), launches the launcher WelcomeActivity_, prints the texts it shows and
 * saves a screenshot to target/screenshots/start.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        LocalSchoolServer server = LocalSchoolServer.start(8443);
        try {
            WelcomeActivity_ welcome = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = welcome.getWindow().getDecorView();
            System.out.println("Welcome screen texts: " + SignInTest.texts(root));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot: " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
