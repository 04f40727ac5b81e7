/*
 * Runs the launch as a new user meets it, printing each screen's texts and saving a rendered
 * picture of the start screen to inspect. The native graphics mode lets the saved picture contain
 * real rendered pixels.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertTrue;

import com.melrano.securefile.activity.SplashActivity;
import com.melrano.securefile.activity.SplashDefaultActivity;
import com.melrano.securefile.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The start: the launcher, the splash and its 6 s, then the start screen, as a new user sees them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherReachesStartScreen() throws Exception {
        SplashDefaultActivity launcher = Robolectric.buildActivity(SplashDefaultActivity.class).setup().get();
        SplashActivity splash = Screens.next(launcher);
        System.out.println("SplashActivity shows: " + Screens.texts(splash));
        // Waiting past the splash's 6 s lets it start the start screen.
        Screens.wait(6000);
        StartActivity start = Screens.next(splash);
        // A short wait lets the start screen run its posted work before its texts are read.
        Screens.wait(100);
        List<String> texts = Screens.texts(start);
        System.out.println("StartActivity shows: " + texts);
        Screens.shot(start, "target/start.png");
        System.out.println("Saved a picture of the start screen: target/start.png");
        assertTrue(splash.isFinishing());
        // The texts go into the failure message, so a failure shows what was read.
        assertTrue(texts.toString(), !texts.isEmpty());
    }
}
