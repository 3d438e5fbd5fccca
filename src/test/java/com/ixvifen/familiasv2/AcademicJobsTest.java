/*
 * Robolectric tests for a child's academic tabs: marks, incidences, absences, homework,
 * observations and timetable. Each test signs in through SignInFlow and Home, then works the real
 * screens. Some tests edit the server's JSON state before signing in so the app loads the changes.
 * After acting, tests poll with waitUntil until the screen or the server state shows the outcome.
 * Shared helpers scroll lists to a row before reading it, find open dialogs by a view they
 * contain, and look items up in the first child's modules.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The academic modules of a child's tab against stubs/server, from the home list. */
@RunWith(RobolectricTestRunner.class)
public class AcademicJobsTest {
    /**
     * A fresh flow for each test, stopped in stop() after each one.
     */
    private SignInFlow flow;
    private Home home;

    @Before
    public void start() {
        // The install is reset before the flow is created, so each test starts without earlier
        // sign-in data.
        Home.freshInstall();
        flow = new SignInFlow();
    }

    private void signIn() throws Exception {
        // Stores the resulting Home, which every test uses to open modules and reach the activity.
        home = Home.signIn(flow, "padre", "padre1234", "8");
    }

    private JsonObject school() {
        // The first school in the server's data. Edits made to it before signIn are what the app
        // then downloads.
        return flow.server.state().data().getAsJsonArray("schools").get(0).getAsJsonObject();
    }

    @After
    public void stop() {
        flow.stop();
    }

    @Test
    public void marksOfAnEvaluationAndASubjectsDetail() throws Exception {
        signIn();
        // Index 0 is the first child in the home list.
        View tab = Home.currentTab(home.openChildModule(0, "CALIFICACIONES")).requireView();
        ExpandableListView list = tab.findViewById(R.id.expandable_listView);
        // The subjects load asynchronously, so the test polls for them before asserting the full
        // text list.
        SignInFlow.waitUntil("the subjects", () -> SignInTest.texts(list).contains("Matemáticas"));
        assertEquals(List.of("4º Primaria B", "1ª Evaluación", "Lengua Castellana", "Matemáticas"), SignInTest.texts(tab));
        // Both subjects start with marks that have not been viewed.
        assertTrue("unseen marks stand out", unseen(list, 0) && unseen(list, 1));

        // The evaluation picker shows the names; the second evaluation has no marks yet.
        pick(tab, R.id.rl_right_arrow, 1, "2ª Evaluación");
        // Waits for the list to show again as well as the new title, because it is reloaded for
        // the chosen evaluation.
        SignInFlow.waitUntil("the second evaluation", () -> SignInTest.texts(tab).contains("2ª Evaluación") && list.isShown());
        SignInFlow.tapRow(list, 0);
        assertTrue(SignInTest.texts(subjectDetail()).contains("Lengua Castellana"));
        assertTrue("no marks yet", subjectDetail().findViewById(R.id.rl_no_marks).isShown());
        // The close button must be tapped before the next picker can be opened on the tab.
        SignInFlow.tap(subjectDetail().findViewById(R.id.img_close_custom_dialog));

        pick(tab, R.id.rl_right_arrow, 0, "1ª Evaluación");
        SignInFlow.waitUntil("the first evaluation", () -> SignInTest.texts(tab).contains("1ª Evaluación") && list.isShown());
        SignInFlow.tapRow(list, 0);
        List<String> detail = SignInTest.texts(subjectDetail());
        assertFalse(subjectDetail().findViewById(R.id.rl_no_marks).isShown());
        // The detail must show the average, the official mark beside it, the other marks, the "R"
        // sign of a recuperation mark, the graded items and the comment.
        assertTrue(detail.toString(), detail.containsAll(List.of("Notable (8)", home.activity.getString(R.string.nota_oficial, "Notable (7)"),
                "Suficiente (5)", "Bien (6)", "R", "Dictado: 8", "Lectura: 9", "Buena comprensión lectora.")));
        SignInFlow.tap(subjectDetail().findViewById(R.id.img_close_custom_dialog));
        // Only the subject that was opened loses its unseen colour.
        assertFalse("the opened subject is seen", unseen(list, 0));
        assertTrue(unseen(list, 1));
    }

    @Test
    public void incidencesListAndAnAttachedDocument() throws Exception {
        signIn();
        View tab = incidencesTab(0);
        ListView list = tab.findViewById(R.id.lv_incidences);
        // incidencesTab has already waited for a non-empty list, so the count can be checked right
        // away.
        assertEquals(4, list.getCount());
        // Opening the list is enough for the server to record the first incidence as viewed.
        SignInFlow.waitUntil("IN-1 read on the server", () -> isTrue(incidence("IN-1"), "VisualizadaPorElUsuario"));

        // A row opens on tap to show its comment; the justified absence shows its reason and its document.
        SignInFlow.tap(row(list, 1).findViewById(R.id.rl_incidence_container));
        SignInFlow.waitUntil("the comment", () -> SignInTest.texts(row(list, 1)).contains("Llegó a las 9:05"));
        SignInFlow.tap(row(list, 3).findViewById(R.id.rl_incidence_container));
        SignInFlow.waitUntil("the reason", () -> SignInTest.texts(row(list, 3)).contains("Cita médica"));
        // Opening row 3 closed row 1, so only one row is open at a time.
        assertFalse(SignInTest.texts(row(list, 1)).contains("Llegó a las 9:05"));
        SignInFlow.tap(row(list, 3).findViewById(R.id.tv_nombre_adjunto_item));
        // The image viewer is found by its imageViewFile view, and its title text must include the
        // file name.
        View viewer = SignInFlow.shownDialog("the document", d -> d.findViewById(R.id.imageViewFile) != null).getWindow().getDecorView();
        assertTrue(SignInTest.texts(viewer).toString(), SignInTest.texts(viewer).stream().anyMatch(t -> t.contains("IN-4_justificante.png")));
        ImageView image = viewer.findViewById(R.id.imageViewFile);
        SignInFlow.waitUntil("the image", () -> image.getDrawable() != null);
        SignInFlow.tap(viewer.findViewById(R.id.img_download));
        // The download starts an activity whose data is the stored file's path.
        Intent opened = SignInFlow.nextStarted(home.activity);
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("/files/IN-4_justificante.png"));
    }

    @Test
    public void justifyAnIncidenceWithAnAttachment() throws Exception {
        signIn();
        View tab = incidencesTab(0);
        ListView list = tab.findViewById(R.id.lv_incidences);
        Button justify = tab.findViewById(R.id.btn_justify_incidence);
        // Row 1 has no tick box, so it cannot be justified. Row 0 can, and ticking it enables the
        // button.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.chk_justify).getVisibility());
        SignInFlow.tap(row(list, 0).findViewById(R.id.chk_justify));
        assertTrue(justify.isEnabled());
        SignInFlow.tap(justify);

        View form = justifyForm();
        ((EditText) form.findViewById(R.id.et_reason)).setText("Estaba con fiebre");
        // These bytes serve both as the picked file and as the content the server is expected to
        // store unchanged.
        byte[] png = java.util.Base64.getDecoder().decode(PNG);
        // The offered Uri is what the fake picker returns. Its name then shows in the form.
        pickImage(form, PickedFile.offer("informe.png", "image/png", png, png.length));
        assertEquals("informe.png", ((TextView) form.findViewById(R.id.tv_nombre_adjunto_inc)).getText().toString());
        SignInFlow.tap(form.findViewById(R.id.btn_send));

        SignInFlow.waitUntil("the justification on the server", () -> isTrue(incidence("IN-1"), "Justificada"));
        assertEquals("Estaba con fiebre", incidence("IN-1").get("Justificacion").getAsString());
        // The server stores the upload under the incidence id, an underscore and the file name.
        JsonObject file = flow.server.state().data().getAsJsonObject("files").getAsJsonObject("IN-1_informe.png");
        assertEquals("image/png", file.get("ContentType").getAsString());
        // The content comes back as MIME base64, so decoding it must give the same bytes that were
        // sent.
        assertTrue(java.util.Arrays.equals(png, java.util.Base64.getMimeDecoder().decode(file.get("Contenido").getAsString())));
        // The dialog closes and the list comes back with the row justified: no tick box, its reason and document.
        // The rows are laid out after the new page arrives: until then the list has no row to read. Each
        // look at a row lets the dialog's dismissal clear the list, so the row is looked up once a round.
        SignInFlow.waitUntil("the list again", () -> {
            View first = row(list, 0);
            return list.getCount() == 4 && first != null && first.findViewById(R.id.chk_justify).getVisibility() == View.GONE
                    && ((TextView) first.findViewById(R.id.tv_nombre_adjunto_item)).getText().toString().equals("IN-1_informe.png");
        });
        // After the reload no row is ticked, so the justify button is disabled again.
        assertFalse(justify.isEnabled());
        // The tab's counter follows the server's unread incidences.
        long unread = flow.server.state().data().getAsJsonArray("children").get(0).getAsJsonObject().getAsJsonObject("modules")
                .getAsJsonArray("Incidencias").asList().stream().filter(e -> !isTrue(e.getAsJsonObject(), "VisualizadaPorElUsuario")).count();
        // With two unread incidences the tab reads the short name followed by " (2)". With none,
        // it reads the bare name.
        String title = home.activity.getString(com.ixvifen.familiasv2.enums.ChildOptionsMenuEnum.INCIDENCIAS.getShortName()) + (unread > 0 ? " (" + unread + ")" : "");
        SignInFlow.waitUntil("the counter " + title, () -> SignInTest.texts(home.activity.findViewById(R.id.tab_layout)).contains(title));
    }

    @Test
    public void notifyAFutureAbsence() throws Exception {
        signIn();
        View tab = incidencesTab(0);
        ListView list = tab.findViewById(R.id.lv_incidences);
        // The notify button shows only after the tab has loaded, so the test waits for it.
        SignInFlow.waitUntil("the notify button", () -> tab.findViewById(R.id.btn_notify_absence).isShown());
        SignInFlow.tap(tab.findViewById(R.id.btn_notify_absence));
        View form = SignInFlow.shownDialog("the absence form", d -> d.findViewById(R.id.btn_send_aus) != null).getWindow().getDecorView();
        assertTrue(SignInTest.texts(form).containsAll(List.of("Desde", "Hasta", "Todo el día")));
        // Tomorrow, or the following Monday if tomorrow is a weekend day.
        LocalDate day = schoolDay(LocalDate.now().plusDays(1));
        // An end before the start shows its error until the end is moved.
        TextView error = form.findViewById(R.id.tv_error_date);
        pickDate(form, R.id.rl_from, day);
        // Setting the end to the day before the start triggers the dates error.
        pickDate(form, R.id.rl_to, day.minusDays(1));
        assertTrue(error.isShown() && error.getText().toString().equals(home.activity.getString(R.string.error_fechas_ausencia)));
        pickDate(form, R.id.rl_to, day);
        assertFalse(error.isShown());
        ((EditText) form.findViewById(R.id.et_reason)).setText("Consulta médica");
        SignInFlow.tap(form.findViewById(R.id.btn_send_aus));

        // The sessions the absence covers, then the absence is sent.
        Dialog sessions = SignInFlow.shownDialog("the sessions", d -> d.findViewById(R.id.btn_aceptar) != null);
        // The first session follows the seeded timetable used by showsLessonsOf: English on
        // Tuesdays and Thursdays, Mathematics otherwise.
        boolean english = day.getDayOfWeek() == DayOfWeek.TUESDAY || day.getDayOfWeek() == DayOfWeek.THURSDAY;
        String first = english ? "Inglés" : "Matemáticas";
        SignInFlow.waitUntil("the sessions' rows", () -> SignInTest.texts(sessions.getWindow().getDecorView()).containsAll(List.of(first, "Lengua Castellana")));
        SignInFlow.tap(sessions.findViewById(R.id.btn_aceptar));
        // The new absence is added as a fifth row at the top, and its text lists the covered
        // sessions.
        SignInFlow.waitUntil("the new absence in the list", () -> list.getCount() == 5
                && SignInTest.texts(row(list, 0)).contains("Ausencia comunicada: " + first + ", Lengua Castellana"));
        // The test expects the server to have stored the absence under the id "aus-5".
        JsonObject absence = incidence("aus-5");
        // An all-day absence is stored from 00:00 on its first day to 23:59 on its last.
        assertEquals(day + "T00:00:00", absence.get("Fecha").getAsString());
        assertEquals(day + "T23:59:00", absence.get("FechaHasta").getAsString());
        assertEquals("Consulta médica", absence.get("Justificacion").getAsString());
    }

    @Test
    public void homeworkFilteredOpenedAndCompleted() throws Exception {
        signIn();
        View tab = Home.currentTab(home.openChildModule(0, "TAREAS")).requireView();
        ListView list = tab.findViewById(R.id.lv_task);
        // Uses rows because a plain text read would miss rows that are scrolled out of view.
        SignInFlow.waitUntil("the tasks", () -> rows(list).containsAll(List.of("Problemas de fracciones, página 54", "Vocabulary unit 4")));

        // The task's detail, its attachment, and the button that marks it done.
        SignInFlow.tapRow(list, taskRow(list, "TA-1"));
        View detail = SignInFlow.shownDialog("the task", d -> d.findViewById(R.id.btn_complete) != null).getWindow().getDecorView();
        // The type is shown upper-cased in brackets before the subject.
        assertTrue(SignInTest.texts(detail).containsAll(List.of("Problemas de fracciones, página 54", "[DEBERES] Matemáticas")));
        SignInFlow.tap(detail.findViewById(R.id.btn_download));
        Intent opened = SignInFlow.nextStarted(home.activity);
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("/files/fracciones.pdf"));
        SignInFlow.tap(detail.findViewById(R.id.btn_complete));
        SignInFlow.waitUntil("the task done on the server", () -> isTrue(task("TA-1"), "Realizada"));
        // Completing a task closes its dialog.
        SignInFlow.waitUntil("the dialog closed", () -> !detail.isShown());
        View done = row(list, taskRow(list, "TA-1"));
        // The row of a completed task is drawn in the completed colour.
        assertEquals(home.activity.getColor(R.color.task_color_completed), ((TextView) done.findViewById(R.id.tv_type_subject)).getCurrentTextColor());

        // Pending ones only, then one day's.
        pickState(tab, 1);
        // State 1 shows only pending tasks, so the task just completed disappears.
        SignInFlow.waitUntil("the pending tasks", () -> rows(list).contains("Vocabulary unit 4") && !rows(list).contains("Problemas de fracciones, página 54"));
        // State 0 brings every task back.
        pickState(tab, 0);
        SignInFlow.waitUntil("every task", () -> rows(list).containsAll(List.of("Vocabulary unit 4", "Problemas de fracciones, página 54")));
        SignInFlow.tap(tab.findViewById(R.id.textDesde));
        DatePickerDialog picker = (DatePickerDialog) SignInFlow.shownDialog("the day", d -> d instanceof DatePickerDialog);
        // The month argument is zero-based, as in DatePicker.
        picker.updateDate(2026, 11, 17);
        SignInFlow.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        SignInFlow.waitUntil("the day's tasks", () -> rows(list).contains("Problemas de fracciones, página 54") && !rows(list).contains("Vocabulary unit 4"));
    }

    @Test
    public void observationsScrolledToTheEndLoadTheNextPageOnce() throws Exception {
        // Copies 3 to 25 add 23 observations to the seeded 2, making 25. That leaves more than two
        // pages of 10.
        addCopies(flow, "Observaciones", "ObservacionId", "OB-", 3, 25);
        signIn();
        RecyclerView list = Home.currentTab(home.openChildModule(0, "OBSERVACIONES")).requireView().findViewById(R.id.rv_observations);
        SignInFlow.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        // Two scroll steps that both show the last row, before the next page's load has started.
        List<Runnable> started = new java.util.ArrayList<>();
        // Started loads are collected instead of run, so both scrolls happen before any load
        // begins.
        BackgroundExecutor.setExecutor(started::add);
        try {
            list.scrollBy(0, 100000);
            list.scrollBy(0, -1);
        } finally {
            // Restoring the executor in finally means an assertion failure cannot leave later code
            // with the collecting executor.
            BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
        }
        started.forEach(BackgroundExecutor.DEFAULT_EXECUTOR::execute);
        Home.settle();
        // One page load gives 20. A second load would push the count past 20, so this proves the
        // scrolling loads the next page only once.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void observationsReadAndJustified() throws Exception {
        signIn();
        View tab = Home.currentTab(home.openChildModule(0, "OBSERVACIONES")).requireView();
        RecyclerView list = tab.findViewById(R.id.rv_observations);
        SignInFlow.waitUntil("the observations", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(SignInTest.texts(row(list, 0)).contains("Conducta: Educación Física"));
        assertTrue(SignInTest.texts(row(list, 1)).contains("Positiva: Lengua Castellana"));
        // The second observation has no tick box, so it cannot be justified.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.chk_justify).getVisibility());

        // A tap opens the row and marks it read.
        SignInFlow.tap(row(list, 0));
        SignInFlow.waitUntil("the opened observation", () -> SignInTest.texts(row(list, 0)).contains("Segunda vez esta semana."));
        SignInFlow.waitUntil("read on the server", () -> isTrue(observation("OB-1"), "VisualizadaPorUsuario"));

        Button justify = tab.findViewById(R.id.btn_comment_observation);
        // The comment button stays disabled until a row is ticked.
        assertFalse(justify.isEnabled());
        SignInFlow.tap(row(list, 0).findViewById(R.id.chk_justify));
        SignInFlow.tap(justify);
        View form = justifyForm();
        ((EditText) form.findViewById(R.id.et_reason)).setText("Lo olvidó en casa");
        SignInFlow.tap(form.findViewById(R.id.btn_send));
        SignInFlow.waitUntil("justified on the server", () -> isTrue(observation("OB-1"), "Justificada"));
        assertEquals("Lo olvidó en casa", observation("OB-1").get("ComentarioJustificacion").getAsString());
        // The list is reloaded with the same two rows, and the justified row has lost its tick
        // box.
        SignInFlow.waitUntil("the list again", () -> !form.isShown() && list.getAdapter().getItemCount() == 2
                && row(list, 0).findViewById(R.id.chk_justify).getVisibility() == View.GONE);
    }

    @Test
    public void timetableOfADayByArrowsAndCalendar() throws Exception {
        // The school year and a holiday around today: the tab starts on today's school day.
        LocalDate first = schoolDay(LocalDate.now());
        // The next weekday after the first school day becomes a holiday, and after is the weekday
        // following it.
        LocalDate holiday = schoolDay(first.plusDays(1));
        LocalDate after = schoolDay(holiday.plusDays(1));
        JsonObject calendar = school().getAsJsonObject("Calendario");
        // A school year of three months on each side keeps every day used here inside the
        // calendar.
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
        // A holiday shows its description in place of the lessons list.
        assertFalse(list.isShown());
        SignInFlow.tap(tab.findViewById(R.id.rl_right_arrow));
        showsLessonsOf(after, list);

        // The calendar moves the list to the chosen day, a week later.
        LocalDate chosen = schoolDay(after.plusDays(8));
        pickDay(tab, chosen);
        showsLessonsOf(chosen, list);
    }

    private static void pickDate(View form, int field, LocalDate day) {
        SignInFlow.tap(form.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) SignInFlow.shownDialog("the date", d -> d instanceof DatePickerDialog);
        // LocalDate months run 1–12, while the picker takes 0–11.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        SignInFlow.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Lets the picker's result reach the form before the next step reads it.
        Home.idle();
    }

    /** The calendar button, then the day's row in the day picker. */
    static void pickDay(View tab, LocalDate day) {
        SignInFlow.tap(tab.findViewById(R.id.fl_calendar));
        RecyclerView days = SignInFlow.shownDialog("the calendar", d -> d.findViewById(R.id.pickerView) != null).findViewById(R.id.pickerView);
        // The picker's rows are taken to start at the first of the current month. For example, if
        // the chosen day is the 20th of this month, the position is 19.
        int position = (int) java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now().withDayOfMonth(1), day);
        View row = row(days, position);
        // Each row's text is day/month/year without zero padding.
        assertEquals(day.getDayOfMonth() + "/" + day.getMonthValue() + "/" + day.getYear(), ((TextView) row).getText().toString());
        SignInFlow.tap(row);
    }

    /** The child's incidences tab, once its list shows. */
    private View incidencesTab(int child) {
        View tab = Home.currentTab(home.openChildModule(child, "INCIDENCIAS")).requireView();
        // The tab is returned only once the list has rows.
        SignInFlow.waitUntil("the incidences", () -> ((ListView) tab.findViewById(R.id.lv_incidences)).getCount() > 0);
        return tab;
    }

    static View row(ListView list, int position) {
        // setSelection scrolls the row into view, so it is laid out and has a child view.
        list.setSelection(position);
        Home.idle();
        // Children exist only for the visible rows. With the first visible position at 3, position
        // 5 is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A row of a recycler list, scrolled to. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Home.idle();
        // Returns null if the row has not been laid out yet.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static View justifyForm() {
        // The justification form is recognised by having both a reason field and a send button.
        return SignInFlow.shownDialog("the justification", d -> d.findViewById(R.id.et_reason) != null && d.findViewById(R.id.btn_send) != null).getWindow().getDecorView();
    }

    /** Add, Images, then the photo picker (the device's part) hands back the file. */
    static void pickImage(View form, android.net.Uri picked) {
        // The media permission is granted up front so the image option goes straight to the picker
        // without asking.
        shadowOf((android.app.Application) form.getContext().getApplicationContext()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        SignInFlow.tap(form.findViewById(R.id.btn_add));
        android.app.AlertDialog options = (android.app.AlertDialog) SignInFlow.shownDialog("the attachment options", d -> d instanceof android.app.AlertDialog
                && ((android.app.AlertDialog) d).getListView() != null);
        // Row 1 of the attachment options is the image choice.
        SignInFlow.tapRow(options.getListView(), 1);
        // The form's context wraps the activity, and the picker request and its result go through
        // that activity.
        android.app.Activity activity = (android.app.Activity) ((android.content.ContextWrapper) form.getContext()).getBaseContext();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The activity receives RESULT_OK with the picked Uri, as if the device picker had
        // returned it.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        Home.idle();
    }

    private JsonObject incidence(String id) {
        return item("Incidencias", "IncidenciaId", id);
    }

    private JsonObject task(String id) {
        return item("Tareas", "TareaId", id);
    }

    private JsonObject observation(String id) {
        return item("Observaciones", "ObservacionId", id);
    }

    /** More items of Lucía's module: copies of its second one, with the ids prefix + from up to prefix + to. */
    static void addCopies(SignInFlow flow, String module, String idField, String prefix, int from, int to) {
        com.google.gson.JsonArray items = flow.server.state().data().getAsJsonArray("children").get(0).getAsJsonObject()
                .getAsJsonObject("modules").getAsJsonArray(module);
        for (int i = from; i <= to; i++) {
            // Each copy is a deep copy of the module's second item, so changing one copy's id
            // leaves the others and the original untouched.
            JsonObject copy = items.get(1).getAsJsonObject().deepCopy();
            copy.addProperty(idField, prefix + i);
            items.add(copy);
        }
    }

    /** An item of Lucía's module in the server's state. */
    private JsonObject item(String module, String idField, String id) {
        for (com.google.gson.JsonElement e : flow.server.state().data().getAsJsonArray("children").get(0).getAsJsonObject()
                .getAsJsonObject("modules").getAsJsonArray(module)) {
            // Returns the first item whose id field matches.
            if (e.getAsJsonObject().get(idField).getAsString().equals(id)) return e.getAsJsonObject();
        }
        // A missing item fails the test with the module and id in the message.
        throw new AssertionError("no " + module + " " + id);
    }

    private static void pickState(View tab, int state) {
        SignInFlow.tap(tab.findViewById(R.id.tasks_types_container));
        Dialog states = SignInFlow.shownDialog("the states", d -> d.findViewById(R.id.spinner_list) != null);
        SignInFlow.tapRow(states.findViewById(R.id.spinner_list), state);
    }

    /** The position of a task's row (rows carry their task as tag). */
    static int taskRow(ListView list, String id) {
        for (int i = 0; i < list.getCount(); i++) {
            // Only rows tagged with a task are checked, and each call to row scrolls the list to
            // that position.
            if (row(list, i).getTag() instanceof com.ixvifen.familiasv2.api.object.Tareas.Tarea
                    && ((com.ixvifen.familiasv2.api.object.Tareas.Tarea) row(list, i).getTag()).TareaId.equals(id)) return i;
        }
        throw new AssertionError("no task row " + id);
    }

    static boolean isTrue(JsonObject o, String field) {
        // A missing or JSON-null field counts as false.
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    /** A 2x2 PNG. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGMQaFAAIgYIBQATDgLBZCIydwAAAABJRU5ErkJggg==";

    /** Monday to Friday from the given day on. */
    static LocalDate schoolDay(LocalDate day) {
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) day = day.plusDays(1);
        // A Saturday or Sunday moves forward to the following Monday, and a weekday is returned as
        // is.
        return day;
    }

    /** The seed's timetable: Mathematics on Monday, Wednesday and Friday, English on Tuesday and Thursday, and a break. */
    static void showsLessonsOf(LocalDate day, ListView list) {
        boolean english = day.getDayOfWeek() == DayOfWeek.TUESDAY || day.getDayOfWeek() == DayOfWeek.THURSDAY;
        String lesson = english ? "Inglés" : "Matemáticas";
        SignInFlow.waitUntil(lesson + " on " + day, () -> list.isShown() && SignInTest.texts(list).contains(lesson));
        List<String> shown = rows(list);
        // Each day has the same fixed lessons and break, and never shows the other day's subject.
        assertTrue(shown.toString(), shown.containsAll(List.of("09:00 - 09:55", "Lengua Castellana", "Recreo", "11:00 - 11:30"))
                && !shown.contains(english ? "Matemáticas" : "Inglés"));
    }

    /** The texts of every row, scrolling the list down to each. */
    static List<String> rows(ListView list) {
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is scrolled into view before its texts are read, so rows off screen are
            // included.
            list.setSelection(i);
            Home.idle();
            texts.addAll(SignInTest.texts(list.getChildAt(i - list.getFirstVisiblePosition())));
        }
        // Scrolls back to the top so later row lookups start from a known position.
        list.setSelection(0);
        Home.idle();
        return texts;
    }

    /** Opens a picker (a bottom sheet of names) and taps the row with that text. */
    private static void pick(View tab, int picker, int row, String name) {
        SignInFlow.tap(tab.findViewById(picker));
        ListView rows = SignInFlow.shownDialog("the picker", d -> d.findViewById(R.id.spinner_list) != null).findViewById(R.id.spinner_list);
        // The row at the given index must carry the expected name before it is tapped.
        assertEquals(name, SignInTest.texts(rows).get(row));
        SignInFlow.tapRow(rows, row);
    }

    private static View subjectDetail() {
        // The marks dialog is recognised by its tv_subject_detail view.
        return SignInFlow.shownDialog("the subject's marks", d -> d.findViewById(R.id.tv_subject_detail) != null).getWindow().getDecorView();
    }

    /** The list's row shows the subject as having marks not seen yet (the unseen colour). */
    private static boolean unseen(ExpandableListView list, int row) {
        Home.idle();
        // getChildAt takes the visible child index, so the row must be on screen.
        TextView name = list.getChildAt(row).findViewById(R.id.tv_mark_text);
        return name.getCurrentTextColor() == list.getContext().getColor(R.color.marks_no_viewed);
    }
}
