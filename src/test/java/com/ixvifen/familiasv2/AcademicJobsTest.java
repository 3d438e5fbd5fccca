package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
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
    public void start() {
        Home.freshInstall();
        flow = new SignInFlow();
    }

    private void signIn() throws Exception {
        home = Home.signIn(flow, "padre", "padre1234", "8");
    }

    private JsonObject school() {
        return flow.server.state().data().getAsJsonArray("schools").get(0).getAsJsonObject();
    }

    @After
    public void stop() {
        flow.stop();
    }

    @Test
    public void marksOfAnEvaluationAndASubjectsDetail() throws Exception {
        signIn();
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

    @Test
    public void timetableOfADayByArrowsAndCalendar() throws Exception {
        // The school year and a holiday around today: the tab starts on today's school day.
        LocalDate first = schoolDay(LocalDate.now());
        LocalDate holiday = schoolDay(first.plusDays(1));
        LocalDate after = schoolDay(holiday.plusDays(1));
        JsonObject calendar = school().getAsJsonObject("Calendario");
        calendar.addProperty("FechaInicio", first.minusMonths(3) + "T00:00:00");
        calendar.addProperty("FechaFin", first.plusMonths(3) + "T00:00:00");
        JsonObject day = new JsonObject();
        day.addProperty("Fecha", holiday + "T00:00:00");
        day.addProperty("EsFestivo", true);
        day.addProperty("DescripcionFestivo", "Fiesta del colegio");
        calendar.getAsJsonArray("Dias").add(day);
        signIn();

        View tab = Home.currentTab(home.openChildModule(0, "HORARIO")).requireView();
        ListView list = tab.findViewById(R.id.lv_schedule);
        showsLessonsOf(first, list);
        SignInFlow.tap(tab.findViewById(R.id.rl_right_arrow));
        TextView message = tab.findViewById(R.id.tv_holiday);
        SignInFlow.waitUntil("the holiday", () -> message.isShown() && message.getText().toString().contains("Fiesta del colegio"));
        assertFalse(list.isShown());
        SignInFlow.tap(tab.findViewById(R.id.rl_right_arrow));
        showsLessonsOf(after, list);

        // The calendar moves the list to the chosen day, a week later.
        LocalDate chosen = schoolDay(after.plusDays(8));
        SignInFlow.tap(tab.findViewById(R.id.fl_calendar));
        RecyclerView days = SignInFlow.shownDialog("the calendar", d -> d.findViewById(R.id.pickerView) != null).findViewById(R.id.pickerView);
        int position = (int) java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now().withDayOfMonth(1), chosen);
        days.scrollToPosition(position);
        Home.idle();
        View row = days.getLayoutManager().findViewByPosition(position);
        assertEquals(chosen.getDayOfMonth() + "/" + chosen.getMonthValue() + "/" + chosen.getYear(), ((TextView) row).getText().toString());
        SignInFlow.tap(row);
        showsLessonsOf(chosen, list);
    }

    /** Monday to Friday from the given day on. */
    static LocalDate schoolDay(LocalDate day) {
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) day = day.plusDays(1);
        return day;
    }

    /** The seed's timetable: Mathematics on Monday, Wednesday and Friday, English on Tuesday and Thursday, and a break. */
    static void showsLessonsOf(LocalDate day, ListView list) {
        boolean english = day.getDayOfWeek() == DayOfWeek.TUESDAY || day.getDayOfWeek() == DayOfWeek.THURSDAY;
        String lesson = english ? "Inglés" : "Matemáticas";
        SignInFlow.waitUntil(lesson + " on " + day, () -> list.isShown() && SignInTest.texts(list).contains(lesson));
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("09:00 - 09:55", "Lengua Castellana", "Recreo", "11:00 - 11:30"))
                && !shown.contains(english ? "Matemáticas" : "Inglés"));
    }

    /** The texts of every row, scrolling the list down to each. */
    static List<String> rows(ListView list) {
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            Home.idle();
            texts.addAll(SignInTest.texts(list.getChildAt(i - list.getFirstVisiblePosition())));
        }
        list.setSelection(0);
        Home.idle();
        return texts;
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
