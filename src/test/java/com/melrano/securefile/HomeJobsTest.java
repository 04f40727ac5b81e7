package com.melrano.securefile;

import com.melrano.securefile.activity.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    @Test
    public void look() throws Exception {
        FirstActivity home = Screens.home("1234", "q", "a");
        Screens.wait(100);
        System.out.println("HOME " + Screens.texts(home));
        Screens.shot(home, "/tmp/p2/home.png");
        home.findViewById(R.id.imgmenu).performClick();
        Screens.wait(100);
        Screens.shot(home, "/tmp/p2/drawer.png");
    }
}
