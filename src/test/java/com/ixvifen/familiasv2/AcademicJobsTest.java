package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The academic modules of a child's tab (J18-J24) against stubs/server, from the home list. */
@RunWith(RobolectricTestRunner.class)
public class AcademicJobsTest {
    private SignInFlow flow;
    private Home home;

    @Before
    public void start() throws Exception {
        Home.freshInstall();
        flow = new SignInFlow();
        home = Home.signIn(flow, "padre", "padre1234", "8");
    }

    @After
    public void stop() {
        flow.stop();
    }

    @Test
    public void marksOfAnEvaluationAndASubjectsDetail() {
        View tab = Home.currentTab(home.openChildModule(0, "CALIFICACIONES")).requireView();
        ExpandableListView list = tab.findViewById(R.id.expandable_listView);
        SignInFlow.waitUntil("the subjects", () -> SignInTest.texts(list).contains("Matemáticas"));
        assertEquals(List.of("4º Primaria B", "1ª Evaluación", "Lengua Castellana", "Matemáticas"), SignInTest.texts(tab));
        assertTrue("unseen marks stand out", unseen(list, 0) && unseen(list, 1));

        // The evaluation picker shows the names; the second evaluation has no marks yet.
        pick(tab, R.id.rl_right_arrow, 1, "2ª Evaluación");
        SignInFlow.waitUntil("the second evaluation", () -> SignInTest.texts(tab).contains("2ª Evaluación") && list.isShown());
        SignInFlow.tapRow(list, 0);
        assertTrue(SignInTest.texts(subjectDetail()).contains("Lengua Castellana"));
        assertTrue("no marks yet", subjectDetail().findViewById(R.id.rl_no_marks).isShown());
        ShadowDialog.getLatestDialog().onBackPressed();

        pick(tab, R.id.rl_right_arrow, 0, "1ª Evaluación");
        SignInFlow.waitUntil("the first evaluation", () -> SignInTest.texts(tab).contains("1ª Evaluación") && list.isShown());
        SignInFlow.tapRow(list, 0);
        List<String> detail = SignInTest.texts(subjectDetail());
        assertFalse(subjectDetail().findViewById(R.id.rl_no_marks).isShown());
        assertTrue(detail.toString(), detail.containsAll(List.of("Notable (8)", home.activity.getString(R.string.nota_oficial, "Notable (7)"),
                "Suficiente (5)", "Bien (6)", "Dictado: 8", "Lectura: 9", "Buena comprensión lectora.")));
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse("the opened subject is seen", unseen(list, 0));
        assertTrue(unseen(list, 1));
    }

    /** Opens a picker (a bottom sheet of names) and taps the row with that text. */
    private static void pick(View tab, int picker, int row, String name) {
        SignInFlow.tap(tab.findViewById(picker));
        ListView rows = SignInFlow.shownDialog("the picker", d -> d.findViewById(R.id.spinner_list) != null).findViewById(R.id.spinner_list);
        assertEquals(name, SignInTest.texts(rows).get(row));
        SignInFlow.tapRow(rows, row);
    }

    private static View subjectDetail() {
        return SignInFlow.shownDialog("the subject's marks", d -> d.findViewById(R.id.tv_subject_detail) != null).getWindow().getDecorView();
    }

    /** The list's row shows the subject as having marks not seen yet (the unseen colour). */
    private static boolean unseen(ExpandableListView list, int row) {
        Home.idle();
        TextView name = list.getChildAt(row).findViewById(R.id.tv_mark_text);
        return name.getCurrentTextColor() == list.getContext().getColor(R.color.marks_no_viewed);
    }
}
