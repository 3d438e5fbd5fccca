package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J3: from the launcher, signing in with the school's credentials ends on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private SignInFlow flow;

    @Before
    public void start() {
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        flow.stop();
    }

    @Test
    public void parentSignsInAndSeesOneGroupPerChild() throws Exception {
        Intent next = flow.signIn("padre", "padre1234");
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        SignInFlow.waitUntil("the children list", () -> texts(home.findViewById(R.id.fl_main_activity_container)).contains("Lucía"));
        List<String> shown = texts(home.findViewById(R.id.fl_main_activity_container));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Lucía")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Pablo")));
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
