/*
 * Robolectric tests that sign a parent in through SignInFlow against a fake server, whose JSON
 * state a test may edit before signing in, and then drive child modules by tapping views and
 * waiting on conditions. Each test starts from a fresh install with a new flow, and teardown drops
 * any parked push item before stopping the flow. Results are checked two ways: on screen through
 * dialogs, rows and texts, and at the server by reading its state back, as incidence() does. The
 * package-visible rows and tapTab helpers unwrap list adapters and select pager tabs.
 */
package com.ixvifen.familiasv2;

import static com.ixvifen.familiasv2.AcademicJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixvifen.familiasv2.fragment.ChildOptionsFragment;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the academic jobs rest on: justifying together, attachments, school days, the parked push item. */
@RunWith(RobolectricTestRunner.class)
public class AcademicRulesTest {
    /**
     * Sign-in driver and fake server; tests edit flow.server.state() before Home.signIn so the app
     * loads the edited data.
     */
    private SignInFlow flow;
    /**
     * Null until incidences() or a test's own sign-in sets it; the alert helpers read strings
     * through home.activity.
     */
    private Home home;

    @Before
    public void start() {
        // Runs before the flow is built so every test begins from the app's fresh-install state.
        Home.freshInstall();
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        // A push test parks an SMNotificationModel instance on each pass; removing it here keeps
        // one test's item from leaking into the next.
        SMNotificationModel.removeInstance();
        flow.stop();
    }

    private ListView incidences() throws Exception {
        // Child "8" is the one whose incidences list has four rows; the tests rely on row 0 being
        // IN-1 and row 2 IN-3.
        home = Home.signIn(flow, "padre", "padre1234", "8");
        View tab = Home.currentTab(home.openChildModule(0, "INCIDENCIAS")).requireView();
        ListView list = tab.findViewById(R.id.lv_incidences);
        // Waiting for all four rows lets callers index any row straight away.
        SignInFlow.waitUntil("the incidences", () -> list.getCount() == 4);
        return list;
    }

    /**
     * Scans the first child's Incidencias module in the live server state, so each call sees what
     * the app has sent since; a missing id fails the test with an AssertionError instead of
     * returning null.
     */
    private JsonObject incidence(String id) {
        for (com.google.gson.JsonElement e : flow.server.state().data().getAsJsonArray("children").get(0).getAsJsonObject()
                .getAsJsonObject("modules").getAsJsonArray("Incidencias")) {
            if (e.getAsJsonObject().get("IncidenciaId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no incidence " + id);
    }

    /** The alert with that message shows; the user closes it. */
    private static void alertShows(String message) {
        // Waits for a dialog whose decor view holds the message, then closes it and idles so the
        // next tap lands on the settled screen.
        android.app.Dialog alert = SignInFlow.shownDialog(message, d -> SignInTest.texts(d.getWindow().getDecorView()).contains(message));
        alert.dismiss();
        Home.idle();
    }

    @Test
    public void incidencesWithAnotherAttachmentSettingAreNotJustifiedTogether() throws Exception {
        ListView list = incidences();
        // IN-1 takes an optional attachment, IN-3 (row 2) requires one.
        SignInFlow.tap(row(list, 0).findViewById(R.id.chk_justify));
        // Ticking a second incidence with a different attachment setting is refused, not merged.
        SignInFlow.tap(row(list, 2).findViewById(R.id.chk_justify));
        alertShows(home.activity.getString(R.string.incidencias_distinta_configuracion));
        // The refused tick is undone while the first one stays, so the form opens for IN-1 alone.
        assertFalse(((CheckBox) row(list, 2).findViewById(R.id.chk_justify)).isChecked());
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.chk_justify)).isChecked());
        SignInFlow.tap(list.getRootView().findViewById(R.id.btn_justify_incidence));
        View form = AcademicJobsTest.justifyForm();
        // Formatting with 1 checks that the form counts only the single ticked incidence.
        assertEquals(String.format(home.activity.getString(R.string.justificar_n_incidencias), 1),
                ((TextView) form.findViewById(R.id.tv_num_incidences)).getText().toString());
    }

    @Test
    public void anAbsenceIsNotNotifiedWhileItsTypesDifferInAttachments() throws Exception {
        // Three types: the second alone takes no attachment.
        com.google.gson.JsonArray types = flow.server.state().data().getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonArray("TiposAusencia");
        // Appending a copy of the first type gives three; setting index 1's PermiteAdjunto to
        // false makes the set mixed, and this must happen before incidences() signs in.
        types.add(types.get(0).deepCopy());
        types.get(1).getAsJsonObject().addProperty("PermiteAdjunto", false);
        ListView list = incidences();
        View button = list.getRootView().findViewById(R.id.btn_notify_absence);
        SignInFlow.waitUntil("the notify button", button::isShown);
        SignInFlow.tap(button);
        alertShows(home.activity.getString(R.string.incidencias_distinta_configuracion_ausencia));
        // No showing dialog carries the absence form's send button, so the mismatch blocked the
        // form from opening.
        assertTrue("no absence form", org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.btn_send_aus) != null));
    }

    @Test
    public void justifyingNeedsATickAReasonAndTheRequiredAttachment() throws Exception {
        ListView list = incidences();
        View justify = list.getRootView().findViewById(R.id.btn_justify_incidence);
        // The justify button stays disabled until at least one row is ticked.
        assertFalse("nothing ticked", justify.isEnabled());
        SignInFlow.tap(row(list, 2).findViewById(R.id.chk_justify));
        SignInFlow.tap(justify);
        View form = AcademicJobsTest.justifyForm();
        assertFalse("no reason", form.findViewById(R.id.btn_send).isEnabled());
        ((EditText) form.findViewById(R.id.et_reason)).setText("Estuvo enfermo");
        // A file picked and then removed with its cross is not the required attachment.
        byte[] png = java.util.Base64.getDecoder().decode(AcademicJobsTest.PNG);
        // The picked file is then removed with iv_adjunto_close_inc, so send finds no attachment.
        AcademicJobsTest.pickImage(form, PickedFile.offer("otro.png", "image/png", png, png.length));
        SignInFlow.tap(form.findViewById(R.id.iv_adjunto_close_inc));
        SignInFlow.tap(form.findViewById(R.id.btn_send));
        alertShows(home.activity.getString(R.string.justificar_adjunto_obligatorio));
        // After the refusal the server still holds IN-3 as not justified.
        assertFalse(AcademicJobsTest.isTrue(incidence("IN-3"), "Justificada"));

        AcademicJobsTest.pickImage(form, PickedFile.offer("parte.png", "image/png", png, png.length));
        SignInFlow.tap(form.findViewById(R.id.btn_send));
        SignInFlow.waitUntil("the justification", () -> AcademicJobsTest.isTrue(incidence("IN-3"), "Justificada"));
        // The stored path joins the incidence id and the file name: "IN-3" + "_" + "parte.png".
        assertEquals("files/IN-3_parte.png", incidence("IN-3").get("RutaAdjunto").getAsString());
    }

    @Test
    public void attachmentsOverTenMebibytesOrOfAnotherTypeAreRefused() throws Exception {
        ListView list = incidences();
        View form = justifyForm(list, 2);
        byte[] png = java.util.Base64.getDecoder().decode(AcademicJobsTest.PNG);

        // 10485761 is one byte over ten mebibytes (10 × 1024 × 1024 = 10485760); the bytes are the
        // small PNG, so the refusal comes from the offered size.
        AcademicJobsTest.pickImage(form, PickedFile.offer("grande.png", "image/png", png, 10485761));
        alertShows(home.activity.getString(R.string.adjunto_tamano_excedido));
        // A refused file never reaches the attachment detail row.
        assertFalse(form.findViewById(R.id.rl_adjunto_detalle_inc).isShown());

        // The bytes are still a PNG, so the refusal here comes from the offered MIME type.
        AcademicJobsTest.pickImage(form, PickedFile.offer("datos.zip", "application/zip", png, png.length));
        alertShows(home.activity.getString(R.string.adjunto_error_formato));
        assertFalse(form.findViewById(R.id.rl_adjunto_detalle_inc).isShown());

        // Neither counts as the required attachment; ten mebibytes of PDF does.
        ((EditText) form.findViewById(R.id.et_reason)).setText("Estuvo enfermo");
        SignInFlow.tap(form.findViewById(R.id.btn_send));
        alertShows(home.activity.getString(R.string.justificar_adjunto_obligatorio));
        // Exactly 10485760 bytes passes, so the limit includes its bound.
        AcademicJobsTest.pickImage(form, PickedFile.offer("parte.pdf", "application/pdf", png, 10485760));
        assertTrue(form.findViewById(R.id.rl_adjunto_detalle_inc).isShown());
    }

    @Test
    public void argentineIncidencesListEachTypeFromItsFirstPage() throws Exception {
        // An Argentine school: twelve absences and twelve disciplinary incidences, one value each.
        JsonObject data = flow.server.state().data();
        // The language and licence values are edited before sign-in so the app loads them.
        data.getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonObject("Colegio").addProperty("IdiomaId", 8);
        for (int licence : new int[] {203, 205, 206}) {
            data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("Usuario").getAsJsonArray("Permisos").add(licence);
        }
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        for (int i = 1; i <= 24; i++) {
            JsonObject it = new JsonObject();
            it.addProperty("IncidenciaId", "AR-" + i);
            // i % 12 gives offsets 1 to 11 and 0 for i = 12 and 24, so each type covers twelve
            // distinct days back from the same fixed day.
            it.addProperty("Fecha", LocalDate.of(2026, 11, 30).minusDays(i % 12) + "T00:00:00");
            it.addProperty("NombreTipoIncidencia", i <= 12 ? "Inasistencia" : "Amonestación");
            it.addProperty("TipoIncidenciaArgentina", i <= 12 ? "inasistencias" : "disciplinarias");
            it.addProperty("Turno", "Mañana");
            it.addProperty("Valor", 1.0);
            it.addProperty("Cantidad", 1);
            it.addProperty("VisualizadaPorElUsuario", true);
            items.add(it);
        }
        // Replaces the child's incidence list with the twenty-four built above.
        data.getAsJsonArray("children").get(0).getAsJsonObject().getAsJsonObject("modules").add("Incidencias", items);
        home = Home.signIn(flow, "padre", "padre1234", "Lucía");
        View tab = Home.currentTab(home.openChildModule(0, "INCIDENCIAS_ARGENTINA")).requireView();
        ListView list = tab.findViewById(R.id.lv_incidences);

        showsAllOfType(list, "inasistencias");
        assertEquals(home.activity.getString(R.string.inasistencias), ((TextView) tab.findViewById(R.id.tv_incidence_type)).getText().toString());
        // The counter shows twelve, the full count of the type, even though the list's first page
        // holds ten.
        assertTrue(((TextView) tab.findViewById(R.id.tv_counter)).getText().toString().contains("12"));
        assertTrue(SignInTest.texts(row(list, 0)).contains(home.activity.getString(R.string.turno) + ": Mañana"));

        SignInFlow.tap(tab.findViewById(R.id.incidences_types_container));
        android.app.Dialog types = SignInFlow.shownDialog("the types", d -> d.findViewById(R.id.spinner_list) != null);
        // Row 1 of the types dialog is the disciplinary type.
        SignInFlow.tapRow(types.findViewById(R.id.spinner_list), 1);
        showsAllOfType(list, "disciplinarias");
        assertEquals(home.activity.getString(R.string.disciplinarias), ((TextView) tab.findViewById(R.id.tv_incidence_type)).getText().toString());
    }

    /** The list shows its first page of ten, then the rest as it is scrolled to the end: all twelve of that type. */
    private static void showsAllOfType(ListView list, String type) {
        // Counts through rows() so the loading footer is not counted as a row.
        SignInFlow.waitUntil("the first page of " + type, () -> rows(list).getCount() == 10);
        // Reaching row 9, the last of the first page, brings the list to its end, which loads the
        // second page.
        row(list, 9);
        SignInFlow.waitUntil("the second page of " + type, () -> rows(list).getCount() == 12);
        for (int i = 0; i < 12; i++) {
            // Every row matches the chosen type, so no item of the other type shows.
            assertEquals(type, ((com.ixvifen.familiasv2.api.object.Incidencias.Incidencia) rows(list).getItem(i)).TipoIncidenciaArgentina);
        }
    }

    /** Ticks the row and opens the justify form for it. */
    private static View justifyForm(ListView list, int position) {
        SignInFlow.tap(row(list, position).findViewById(R.id.chk_justify));
        SignInFlow.tap(list.getRootView().findViewById(R.id.btn_justify_incidence));
        return AcademicJobsTest.justifyForm();
    }

    /** The adapter's rows: the list's own count takes in its loading footer while a page loads. */
    static android.widget.ListAdapter rows(ListView list) {
        // ListView wraps its adapter in a HeaderViewListAdapter once a header or footer is added;
        // unwrapping gives only the data rows.
        return list.getAdapter() instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
    }

    @Test
    public void leavingTheIncidencesTabBeforeTheAbsenceTypesAnswer() throws Exception {
        ListView list = incidences();
        View form = justifyForm(list, 0);
        // Settling first keeps earlier requests from taking the server lock below.
        Home.settle();
        // Closing the form reloads the list and the absence types; the server holds its answers
        // until the user has gone back to the home list.
        synchronized (flow.server.state()) {
            SignInFlow.tap(form.findViewById(R.id.img_close_custom_dialog));
            long self = Thread.currentThread().getId();
            // A thread whose lock owner id is this thread is blocked on the held monitor, which
            // shows the reload has reached the server.
            SignInFlow.waitUntil("the reload at the server", () -> java.util.Arrays.stream(java.lang.management.ManagementFactory
                    .getThreadMXBean().dumpAllThreads(false, false)).anyMatch(t -> t.getLockOwnerId() == self));
            // Going back happens while the answers are still held, so they arrive after the tab
            // has gone.
            home.activity.onBackPressed();
        }
        Home.settle();
        // The app ends on the children list once the late answers are handled.
        assertTrue(home.shown() instanceof com.ixvifen.familiasv2.fragment.ChildrenFragment);
    }

    @Test
    public void theDayArrowsStepOverWeekends() throws Exception {
        JsonObject calendar = flow.server.state().data().getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonObject("Calendario");
        // A calendar from three months back to three months ahead keeps the Friday and the Monday
        // after it inside the school year.
        calendar.addProperty("FechaInicio", LocalDate.now().minusMonths(3) + "T00:00:00");
        calendar.addProperty("FechaFin", LocalDate.now().plusMonths(3) + "T00:00:00");
        home = Home.signIn(flow, "padre", "padre1234", "8");
        View tab = Home.currentTab(home.openChildModule(0, "HORARIO")).requireView();
        ListView list = tab.findViewById(R.id.lv_schedule);
        TextView weekday = tab.findViewById(R.id.tv_day_of_week);
        // Adding a day before nextOrSame gives the next Friday after today: on a Wednesday it is
        // two days on, on a Friday seven.
        LocalDate friday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY));

        AcademicJobsTest.pickDay(tab, friday);
        AcademicJobsTest.showsLessonsOf(friday, list);
        SignInFlow.tap(tab.findViewById(R.id.rl_right_arrow));
        // The right arrow skips Saturday and Sunday: Friday plus three days is Monday.
        AcademicJobsTest.showsLessonsOf(friday.plusDays(3), list);
        assertEquals("Lunes", weekday.getText().toString());
        SignInFlow.tap(tab.findViewById(R.id.rl_left_arrow));
        // Waiting on the weekday text lets the step back finish before its lessons are checked.
        SignInFlow.waitUntil("Friday again", () -> weekday.getText().toString().equals("Viernes"));
        AcademicJobsTest.showsLessonsOf(friday, list);
    }

    /** Taps the tab strip's title of that page. */
    static void tapTab(View tabs, ViewPager pager, int index) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Finds the view that shows the page's title text; the first match is the one scrolled to
        // and tapped.
        tabs.findViewsWithText(found, pager.getAdapter().getPageTitle(index), View.FIND_VIEWS_WITH_TEXT);
        // Scrolls the strip so the title is on screen with ten pixels to spare, clamped at zero
        // for the leftmost tab.
        tabs.scrollTo(Math.max(0, found.get(0).getLeft() - 10), 0);
        SignInFlow.tap(found.get(0));
        Home.idle();
    }

    @Test
    public void aPushItemIsClearedOnceItsModuleShowsIt() throws Exception {
        home = Home.signIn(flow, "padre", "padre1234", "8");
        ChildOptionsFragment options = home.openChildModule(0, "CALIFICACIONES");
        ViewPager pager = options.requireView().findViewById(R.id.view_pager);
        View tabs = options.requireView().findViewById(R.id.tab_layout);
        // Marks, incidences, homework and observations, each opened from its tab with a push of its module parked.
        String[][] modules = {{"CALIFICACIONES", "31"}, {"INCIDENCIAS", "46"}, {"TAREAS", "93"}, {"OBSERVACIONES", "165"}};
        for (String[] module : modules) {
            // Parks a push for the module before its tab is selected.
            SMNotificationModel.initInstance(new SMNotification("x-1", module[1], "A-201", "Nuevo"));
            int index = 0;
            // Steps through page titles until one starts with the module's short name; it runs on
            // past the last page if none matches.
            while (!pager.getAdapter().getPageTitle(index).toString().startsWith(options.getString(
                    com.ixvifen.familiasv2.enums.ChildOptionsMenuEnum.valueOf(module[0]).getShortName()))) index++;
            // When the pager already shows the target page, tapping another tab first (1 for page
            // 0, else 0) makes the target tap a real page change.
            if (pager.getCurrentItem() == index) tapTab(tabs, pager, index == 0 ? 1 : 0);
            tapTab(tabs, pager, index);
            // The module clears the parked item once it shows it; the next pass parks a fresh one.
            SignInFlow.waitUntil(module[0] + " clears the push item", () -> SMNotificationModel.getInstance() == null);
        }
        assertNull(SMNotificationModel.getInstance());
    }
}
