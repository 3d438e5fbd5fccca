/*
 * Two tests follow the tour. One opens it from the welcome screen and checks its pages, indicators
 * and back arrow. The other signs in with SignInFlow and opens the tour from a settings row found
 * by its string.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tour opens from the launcher and from the settings drawer; its back arrow returns to the caller. */
@RunWith(RobolectricTestRunner.class)
public class TourTest {
    private SignInFlow flow;

    /**
     * The first test never creates a flow, so it may be null here.
     */
    @After
    public void stop() {
        if (flow != null) flow.stop();
    }

    @Test
    public void tourFromWelcomeShowsThreePagesAndGoesBack() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
        SignInFlow.tap(welcome.findViewById(R.id.btn_tour));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, SignInFlow.nextStarted(welcome)).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(SignInTest.texts(pager).contains(intro.getString(R.string.intro_title_1)));
        // On the third page, the third indicator is fully opaque and the first is dimmed to 0.3.
        pager.setCurrentItem(2);
        assertEquals(1f, intro.findViewById(R.id.indicator3).getAlpha(), 0f);
        assertEquals(0.3f, intro.findViewById(R.id.indicator1).getAlpha(), 0.01f);
        SignInFlow.tap(intro.findViewById(R.id.img_navigation));
        // The back arrow finishes the intro, which returns to whichever activity started it.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void settingsDrawerOpensTheTour() throws Exception {
        // The settings drawer is in MainActivity_, so this test has to sign in first.
        Home.freshInstall();
        flow = new SignInFlow();
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class, flow.signIn("padre", "padre1234")).setup().get();
        SignInFlow.tap(SignInFlow.settingsRow(home, R.string.conoce_ixvifen));
        Intent tour = SignInFlow.nextStarted(home);
        assertEquals(IntroActivity.class.getName(), tour.getComponent().getClassName());
    }
}
