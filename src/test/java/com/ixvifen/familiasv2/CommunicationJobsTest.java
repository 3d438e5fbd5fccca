/*
 * Runs the parent's communication screens end to end under Robolectric. Each test signs in as the
 * seed's parent, opens a child's module tab or a my-space row and waits for seeded texts to
 * render. It then taps rows, dialog buttons and download icons, and checks both the UI and the
 * server state reached through flow.server.state().data(). Some tests change seed items through
 * item before signIn so the app loads the changed values. The static helpers here (tab,
 * waitForTexts, dialog, item, items, rowWith, tapRowWith, marker, downloads) are imported by
 * CommunicationRulesTest, so changing their signatures affects both files.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvifen.familiasv2.activities.requestMeeting.RequestMeetingActivity;
import com.ixvifen.familiasv2.activities.requestMeetingDetail.RequestMeetingDetailActivity;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;
import com.ixvifen.familiasv2.enums.AppointmentStateEnum;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;
import com.ixvifen.familiasv2.fragment.ChildOptionsFragment;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

/** Notices, bulletins, circulars, authorizations, activities, interviews, meeting requests, meetings, birthdays. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationJobsTest {
    /**
     * Created fresh in start for each test and stopped in stop.
     */
    SignInFlow flow;
    /**
     * Set only by signIn, so it is null in any test that has not signed in yet.
     */
    Home home;

    @Before
    public void start() {
        Home.freshInstall();
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        flow.stop();
    }

    /** The mother of the seed (data-communication.json): Irene in her custody, Hugo not. */
    void signIn() throws Exception {
        // The last argument selects a child of this account; tests then address children by list
        // index, with 0 the first.
        home = Home.signIn(flow, "elena", "elena1234", "Irene");
    }

    /** A child's module tab, once it shows the given texts. */
    Fragment tab(int child, String module, String... shows) {
        // Passes this test's home to the static form, which CommunicationRulesTest calls with its
        // own Home.
        return tab(home, child, module, shows);
    }

    static Fragment tab(Home home, int child, String module, String... shows) {
        // openChildModule opens the named module of the child at index child, and currentTab
        // returns the tab fragment now showing.
        Fragment tab = Home.currentTab(home.openChildModule(child, module));
        // requireView throws if the fragment has no view yet; the wait then polls until every
        // given text is in its view tree.
        waitForTexts(tab.requireView(), shows);
        return tab;
    }

    static void waitForTexts(View view, String... shows) {
        // The timeout label is the list of expected texts. For example, the label is "[Ajedrez,
        // Natación]". containsAll ignores order and any other texts on screen.
        SignInFlow.waitUntil(List.of(shows).toString(), () -> SignInTest.texts(view).containsAll(List.of(shows)));
    }

    static Dialog dialog(Class<? extends Dialog> type, String... shows) {
        // Accepts the first shown dialog of the given class whose decor view holds all the texts;
        // the class test runs first, so dialogs of other types are never walked.
        return SignInFlow.shownDialog(List.of(shows).toString(), d -> type.isInstance(d)
                && SignInTest.texts(d.getWindow().getDecorView()).containsAll(List.of(shows)));
    }

    /** An item of a child's module (or of the user's own modules) in the server's state. */
    JsonObject item(String holder, String module, String id) {
        return item(flow, holder, module, id);
    }

    /**
     * Searches "children" first, then "users". It stops at the first holder whose id matches and
     * whose item in the module has a first property value equal to id. If no item matches, it
     * throws an AssertionError naming module and id.
     */
    static JsonObject item(SignInFlow flow, String holder, String module, String id) {
        for (String list : new String[] {"children", "users"}) {
            for (JsonElement h : flow.server.state().data().getAsJsonArray(list)) {
                JsonObject o = h.getAsJsonObject();
                // An entry with a "Usuario" object takes its id from inside it; any other entry
                // uses its own top-level "PersonaId".
                String personaId = o.has("Usuario") ? o.getAsJsonObject("Usuario").get("PersonaId").getAsString() : o.get("PersonaId").getAsString();
                if (!personaId.equals(holder)) continue;
                for (JsonElement e : o.getAsJsonObject("modules").getAsJsonArray(module)) {
                    // Only the value of each item's first property is compared, so an item is
                    // found by id only if its id property comes first in the JSON object.
                    if (e.getAsJsonObject().entrySet().iterator().next().getValue().getAsString().equals(id)) return e.getAsJsonObject();
                }
            }
        }
        throw new AssertionError(module + " " + id);
    }

    JsonArray items(String holder, String module) {
        return items(flow, holder, module);
    }

    /**
     * Looks only in "children" and compares the top-level "PersonaId", so a user-level module
     * cannot be fetched here; it throws with the holder id if no child matches.
     */
    static JsonArray items(SignInFlow flow, String holder, String module) {
        for (JsonElement h : flow.server.state().data().getAsJsonArray("children")) {
            if (h.getAsJsonObject().get("PersonaId").getAsString().equals(holder)) {
                return h.getAsJsonObject().getAsJsonObject("modules").getAsJsonArray(module);
            }
        }
        throw new AssertionError(holder);
    }

    /**
     * A ListView holds views only for rows on screen, so each index is selected to scroll it in.
     * The layout is idled and then read as child i minus the first visible position. For example,
     * with rows 4 to 9 visible and i = 6, the view is child 2. The method returns the first
     * matching index or throws "no row" with the text.
     */
    static int rowWith(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            Home.idle();
            // The row can still be null if the layout did not bring that index in; the loop then
            // moves on to the next index.
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (row != null && SignInTest.texts(row).contains(text)) return i;
        }
        throw new AssertionError("no row " + text);
    }

    static void tapRowWith(ListView list, String text) {
        // Idles after the tap so that the work the click handler posts, such as opening a dialog,
        // has run before the caller looks for it.
        SignInFlow.tapRow(list, rowWith(list, text));
        Home.idle();
    }

    @Test
    public void noticesOfADayStepByArrowsAndCalendarAndOpenMarksRead() throws Exception {
        // The notices fall on today and on an earlier day, as the school publishes them.
        LocalDate today = LocalDate.now();
        // Two notices fall on today, at 10:00 and 12:00, and one falls 12 days earlier. So the
        // first screen shows only today's two, and the left arrow steps back to the older one.
        item("A-301", "Avisos", "AV-31").addProperty("Fecha", today + "T10:00:00");
        item("A-301", "Avisos", "AV-32").addProperty("Fecha", today + "T12:00:00");
        item("A-301", "Avisos", "AV-33").addProperty("Fecha", today.minusDays(12) + "T09:00:00");
        signIn();
        Fragment notices = tab(0, "AVISOS", "Jornada de puertas abiertas", "Cambio de aula", "Hoy");
        View view = notices.requireView();
        assertFalse(SignInTest.texts(view).contains("Objetos perdidos"));
        // On today's page the right arrow is hidden, so the list cannot step forward from there.
        assertFalse(view.findViewById(R.id.rl_right_arrow).isShown());

        SignInFlow.tap(view.findViewById(R.id.rl_left_arrow));
        waitForTexts(view, "Objetos perdidos");
        assertFalse(SignInTest.texts(view).contains("Cambio de aula"));
        // On the older day the left arrow is hidden as well, and today's notices are gone from the
        // list.
        assertFalse(view.findViewById(R.id.rl_left_arrow).isShown());

        SignInFlow.tap(view.findViewById(R.id.fl_calendar));
        Dialog calendar = SignInFlow.shownDialog("the calendar", d -> d instanceof CustomModalDialogCancelButton);
        RecyclerView days = calendar.findViewById(R.id.pickerView);
        // Picker positions are zero-based days of the month, so the 15th is position 14. Scrolling
        // first lays that holder out; without it, findViewHolderForAdapterPosition returns null.
        days.scrollToPosition(today.getDayOfMonth() - 1);
        Home.idle();
        SignInFlow.tap(days.findViewHolderForAdapterPosition(today.getDayOfMonth() - 1).itemView);
        waitForTexts(view, "Jornada de puertas abiertas", "Cambio de aula");
        // Choosing a day both reloads today's notices and closes the calendar dialog.
        assertFalse(calendar.isShowing());

        tapRowWith(view.findViewById(R.id.lv_notices), "Jornada de puertas abiertas");
        Dialog detail = dialog(CustomModalDialogBackButton.class, "Jornada de puertas abiertas", "puertas_abiertas.pdf");
        // The body is loaded as HTML into a WebView, so its text is read from the data of the
        // shadow's last loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.tv_notice_body)).getLastLoadDataWithBaseURL().data.contains("El sábado"));
        // The read mark reaches the server asynchronously, so the test polls the server's
        // "Visualizado" flag; the dialog stays open after the mark is set.
        SignInFlow.waitUntil("the notice read", () -> item("A-301", "Avisos", "AV-31").get("Visualizado").getAsBoolean());
        assertTrue(detail.isShowing());
    }

    @Test
    public void aBulletinOpensItsFileInTheViewerAndIsRead() throws Exception {
        signIn();
        Fragment bulletins = tab(0, "BOLETINES", "Boletín de diciembre", "Boletín de noviembre");
        tapRowWith(bulletins.requireView().findViewById(R.id.lv_newsletter), "Boletín de diciembre");
        Dialog detail = dialog(CustomModalDialogBackButton.class, "Boletín de diciembre");
        ImageView file = detail.findViewById(R.id.imageViewFile);
        // The image file loads asynchronously; the view must be shown and hold a drawable before
        // the download is tried.
        SignInFlow.waitUntil("the bulletin's file", () -> file.isShown() && file.getDrawable() != null);
        SignInFlow.waitUntil("the bulletin read", () -> item("A-301", "Boletines", "BO-31").get("Visualizado").getAsBoolean());
        downloads(detail, "boletin_diciembre.png");

        // A PDF shows its pages in the pager once the spinner goes.
        SignInFlow.tap(detail.findViewById(R.id.img_close_custom_dialog));
        tapRowWith(bulletins.requireView().findViewById(R.id.lv_newsletter), "Boletín de noviembre");
        Dialog pdf = dialog(CustomModalDialogBackButton.class, "Boletín de noviembre");
        // The loading layout hides once the PDF pages are ready; the next check reports the
        // pager's size as "width x height" if it fails.
        SignInFlow.waitUntil("the pages", () -> !pdf.findViewById(R.id.loadingLayout).isShown());
        View pages = pdf.findViewById(R.id.newsletterViewPager);
        assertTrue(pages.getWidth() + "x" + pages.getHeight(), pages.isShown() && pages.getWidth() > 0 && pages.getHeight() > 0);
        downloads(pdf, "boletin_noviembre.pdf");
    }

    @Test
    public void aCircularShowsItsFilesOpensOneAndLowersTheCounter() throws Exception {
        signIn();
        ChildOptionsFragment options = home.openChildModule(0, "CIRCULARES");
        Fragment circulars = Home.currentTab(options);
        waitForTexts(circulars.requireView(), "Normas del comedor", "Calendario escolar");
        View tabs = options.requireView().findViewById(R.id.tab_layout);
        // The tab label carries the unread count: "Circulares (2)" here and "Circulares (1)" after
        // one circular is opened.
        waitForTexts(tabs, "Circulares (2)");

        tapRowWith(circulars.requireView().findViewById(R.id.lv_memo), "Normas del comedor");
        Dialog detail = dialog(CustomModalDialogBackButton.class, "Normas del comedor", "normas_comedor.pdf", "menu_enero.png");
        waitForTexts(tabs, "Circulares (1)");
        // Circulars record reading in "VisualizadoPorElUsuario", not in the "Visualizado" flag
        // that notices and bulletins use.
        SignInFlow.waitUntil("the circular read", () -> item("A-301", "Circulares", "CI-31").get("VisualizadoPorElUsuario").getAsBoolean());
        // Each attached file name is its own TextView, found by exact full text, and tapping it
        // opens that file.
        SignInFlow.tap(textView(detail.getWindow().getDecorView(), "menu_enero.png"));
        // The attached image view may not exist until a file is opened, so the null check comes
        // before the cast.
        SignInFlow.waitUntil("the circular's file", () -> detail.findViewById(R.id.attachedImageView) != null
                && ((ImageView) detail.findViewById(R.id.attachedImageView)).getDrawable() != null);
        downloads(detail, "menu_enero.png");
    }

    @Test
    public void anAuthorizationIsGrantedAndItsMarkerChanges() throws Exception {
        signIn();
        Fragment authorizations = tab(0, "AUTORIZACIONES", "Salida al planetario", "Fotografías de la orla");
        ListView list = authorizations.requireView().findViewById(R.id.lv_authorization);
        // marker returns the drawable resource id of the row's marker; an unanswered authorization
        // shows the pending mark image.
        assertEquals(AppointmentStateEnum.PENDING.getInterviewMarkImage(), marker(list, "Salida al planetario"));
        tapRowWith(list, "Salida al planetario");
        Dialog detail = dialog(CustomModalDialogBackButton.class, "Salida al planetario", "El 20 de enero, de 9:00 a 13:00.");
        SignInFlow.tap(detail.findViewById(R.id.btn_accept));
        SignInFlow.waitUntil("the dialog closed", () -> !detail.isShowing());
        JsonObject answered = item("A-301", "Autorizaciones", "AU-31");
        // Accepting sets both flags on the server item, "Autorizado" and "Respondida".
        assertTrue(answered.get("Autorizado").getAsBoolean() && answered.get("Respondida").getAsBoolean());
        assertEquals(AppointmentStateEnum.ACCEPTED.getInterviewMarkImage(), marker(list, "Salida al planetario"));
        // Only the answered row's marker changes; the other authorization keeps its pending mark.
        assertEquals(AppointmentStateEnum.PENDING.getInterviewMarkImage(), marker(list, "Fotografías de la orla"));
    }

    @Test
    public void aChildsActivityAndTheParentsOwnAreSignedUpFor() throws Exception {
        signIn();
        Fragment activities = tab(0, "ACTIVIDADES", "Ajedrez", "Natación");
        tapRowWith(activities.requireView().findViewById(R.id.lv_activity), "Ajedrez");
        Dialog detail = dialog(CustomModalDialogBackButton.class, "Ajedrez", "Inscribirse");
        SignInFlow.tap(detail.findViewById(R.id.btn_send));
        // The sign-up button hides once the sign-up is done, and the detail marker then shows the
        // accepted detail image.
        SignInFlow.waitUntil("signed up", () -> !detail.findViewById(R.id.btn_send).isShown());
        assertTrue(item("A-301", "Actividades", "ACT-31").get("Inscrito").getAsBoolean());
        assertEquals(AppointmentStateEnum.ACCEPTED.getInterviewDetailImage(), resource(detail.findViewById(R.id.img_marker_authorized)));

        // Back leaves the child's module; the parent's own activities are then reached through the
        // my-space row.
        home.activity.onBackPressed();
        Home.idle();
        home.tapMySpaceRow(MySpaceOptionsEnum.MIS_ACTIVIDADES);
        Fragment mine = home.shown();
        waitForTexts(mine.requireView(), "Taller de primeros auxilios", "Charla de orientación");
        tapRowWith(mine.requireView().findViewById(R.id.lv_activity), "Taller de primeros auxilios");
        Dialog own = dialog(CustomModalDialogBackButton.class, "Taller de primeros auxilios", "Inscribirse");
        SignInFlow.tap(own.findViewById(R.id.btn_send));
        // The parent's own activity is held under the parent's entry in "users", which item
        // searches after "children".
        SignInFlow.waitUntil("the parent signed up", () -> item("P-130", "Actividades", "ACT-M1").get("Inscrito").getAsBoolean());
    }

    @Test
    public void anInterviewShowsItsFetchedParticipantsIsAcceptedAndOffersTheCalendar() throws Exception {
        // Must run before the calendar offer is accepted, so the calendar authority is registered
        // and saved is reset.
        Calendars.install();
        signIn();
        Fragment interviews = tab(0, "ENTREVISTAS", "Lecturas de Irene", "Tutoría del segundo trimestre", "Reunión con orientación");
        ListView list = interviews.requireView().findViewById(R.id.lv_interview);
        tapRowWith(list, "Tutoría del segundo trimestre");
        Dialog detail = dialog(CustomModalDialogBackButton.class, "Tutoría del segundo trimestre", "Aula A-3", "https://meet.example/tutoria-irene");
        assertFalse(detail.findViewById(R.id.ll_progress).isShown());
        View accept = detail.findViewById(R.id.btn_accept);
        View reject = detail.findViewById(R.id.btn_reject);
        assertTrue(accept.isShown() && reject.isShown());

        ViewGroup invited = detail.findViewById(R.id.ll_participants_interview);
        // Participants are fetched after the dialog opens, so the test waits for exactly two views
        // in the participant row.
        SignInFlow.waitUntil("the invited people", () -> invited.getChildCount() == 2);
        SignInFlow.tap(detail.findViewById(R.id.image_person_interview));
        // The person icon opens a list of all participants in a cancel-button dialog; it is
        // dismissed before answering.
        Dialog participants = dialog(CustomModalDialogCancelButton.class, "Rosa Prieto", "Elena Vidal Gómez", "Luis Sánchez Ortega");
        participants.dismiss();

        SignInFlow.tap(accept);
        // After accepting, only reject stays on screen, and the server stores state 2 for this
        // attendee.
        SignInFlow.waitUntil("accepted", () -> !accept.isShown() && reject.isShown());
        assertEquals(2, item("A-301", "Entrevistas", "EN-31").get("EstadoEventoPorAsistenteId").getAsInt());
        assertEquals(AppointmentStateEnum.ACCEPTED.getInterviewMarkImage(), marker(list, "Tutoría del segundo trimestre"));
        // The calendar offer is a platform AlertDialog; its positive button writes the event
        // through the calendar provider, whose values Calendars keeps.
        Dialog offer = dialog(android.app.AlertDialog.class, "¿Quieres guardar la reunión en tu calendario?");
        SignInFlow.tap(((android.app.AlertDialog) offer).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        Home.idle();
        assertEquals("Tutoría del segundo trimestre", Calendars.saved.getAsString(CalendarContract.Events.TITLE));
    }

    @Test
    public void aMeetingRequestIsSentShownAndOpened() throws Exception {
        signIn();
        Fragment interviews = tab(0, "ENTREVISTAS", "Lecturas de Irene", "Tutoría del segundo trimestre");
        View request = interviews.requireView().findViewById(R.id.btn_request_meeting);
        SignInFlow.waitUntil("the request button", request::isShown);
        SignInFlow.tap(request);
        // The form is started for a result; the test builds it itself from the recorded intent,
        // because Robolectric does not launch it.
        ShadowActivity.IntentForResult started = shadowOf(home.activity).getNextStartedActivityForResult();
        assertEquals(RequestMeetingActivity.class.getName(), started.intent.getComponent().getClassName());
        RequestMeetingActivity form = Robolectric.buildActivity(RequestMeetingActivity.class, started.intent).setup().get();
        assertTrue(SignInTest.texts(form.getWindow().getDecorView()).contains("Irene"));

        // Sending with an empty reason shows a dialog that asks for one, and the form stays open.
        SignInFlow.tap(button(form, "Enviar"));
        SignInFlow.shownDialog("the reason asked for", d -> SignInTest.texts(d.getWindow().getDecorView()).contains("Escribe el motivo de la reunión."));
        assertFalse(form.isFinishing());

        // The reason field is taken as the first EditText found depth-first in the form.
        EditText reason = (EditText) first(form.getWindow().getDecorView(), EditText.class);
        reason.setText("Dudas sobre los deberes");
        SignInFlow.tap(button(form, "Enviar"));
        SignInFlow.waitUntil("the request sent", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // A new request is expected at index 0 of the child's "Entrevistas", marked with
        // "EsSolicitud".
        JsonObject sent = items("A-301", "Entrevistas").get(0).getAsJsonObject();
        assertTrue(sent.get("EsSolicitud").getAsBoolean());

        // The result is delivered by hand to the main activity; after that, the list shows the
        // request alongside the earlier interviews.
        shadowOf(home.activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitForTexts(interviews.requireView(), "Dudas sobre los deberes", "Lecturas de Irene", "Tutoría del segundo trimestre");
        tapRowWith(interviews.requireView().findViewById(R.id.lv_interview), "Dudas sobre los deberes");
        // A request row opens its own detail activity rather than a dialog.
        Intent detail = SignInFlow.nextStarted(home.activity);
        assertEquals(RequestMeetingDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(RequestMeetingDetailActivity.class, detail).setup().get();
        assertTrue(SignInTest.texts(shown.getWindow().getDecorView()).containsAll(List.of("Solicitud de reunión", "Dudas sobre los deberes", "Pendiente")));
    }

    @Test
    public void aMeetingOfMySpaceShowsItsParticipantsAndIsDeclined() throws Exception {
        signIn();
        home.tapMySpaceRow(MySpaceOptionsEnum.MIS_REUNIONES);
        Fragment meetings = home.shown();
        waitForTexts(meetings.requireView(), "Consejo escolar", "Reunión del AMPA");
        tapRowWith(meetings.requireView().findViewById(R.id.lv_interview), "Consejo escolar");
        Dialog detail = dialog(CustomModalDialogBackButton.class, "Consejo escolar", "Biblioteca", "Elena Vidal Gómez, Pilar Ramos");
        // Opening a meeting marks it seen on the server under the parent's own "Reuniones".
        SignInFlow.waitUntil("seen", () -> item("P-130", "Reuniones", "R-11").get("VisualizadoPorElUsuario").getAsBoolean());
        SignInFlow.tap(detail.findViewById(R.id.btn_reject));
        SignInFlow.waitUntil("declined", () -> !detail.findViewById(R.id.btn_reject).isShown() && detail.findViewById(R.id.btn_accept).isShown());
        // Declining stores state 3, and the accept button shows again in place of reject.
        assertEquals(3, item("P-130", "Reuniones", "R-11").get("EstadoEventoPorAsistenteId").getAsInt());
    }

    @Test
    public void todaysBirthdaysShowInMySpaceAndOpenTheList() throws Exception {
        signIn();
        View menu = home.openDrawer(R.id.btn_menu_my_space, R.id.menu_my_space);
        // Polls until the birthdays row's joined texts contain a 2 framed by spaces.
        SignInFlow.waitUntil("today's birthdays", () -> SignInTest.texts(menu.findViewById(R.id.rl_birthdays)).toString().contains(" 2 "));
        SignInFlow.tap(menu.findViewById(R.id.rl_birthdays));
        Home.idle();
        Fragment birthdays = home.shown();
        // Compared by simple name as a string, so the test needs no reference to the fragment
        // class.
        assertEquals("BirthdayFragment_", birthdays.getClass().getSimpleName());
        waitForTexts(birthdays.requireView(), "Irene Sánchez Vidal", "Rosa Prieto");
    }

    /** The shown file's download button hands the file to the system's download manager. */
    static void downloads(Dialog detail, String file) {
        // Reads the most recent request from Robolectric's download manager, at index count minus
        // 1. It compares that request URI's last path segment, so a URI ending in
        // "/boletin_diciembre.png" yields "boletin_diciembre.png".
        SignInFlow.tap(detail.findViewById(R.id.img_download));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) detail.getContext().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(file, shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().getLastPathSegment());
    }

    /**
     * Depth-first search that returns the first view whose whole text equals text, or null if none
     * does.
     */
    static TextView textView(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Button button(Activity activity, String text) {
        // The cast throws ClassCastException if the first exact match is a TextView but not a
        // Button.
        return (Button) textView(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in which the root itself counts; returns null if no view is an instance
     * of type.
     */
    static View first(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The drawable resource an image shows. */
    static int resource(ImageView image) {
        // Reads the resource id that Robolectric's drawable shadow records for the drawable the
        // image shows.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    static int marker(ListView list, String row) {
        int i = rowWith(list, row);
        // rowWith scrolls the row in first, so its view exists when its marker image is read.
        return resource(list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.img_marker));
    }

    /** The device's calendar, a host: one calendar, and the last event written into it. */
    public static class Calendars extends ContentProvider {
        /**
         * Static, so the test reads it after the app's insert; install clears it, so a value from
         * an earlier test cannot satisfy the check.
         */
        static ContentValues saved;

        static void install() {
            saved = null;
            ProviderInfo info = new ProviderInfo();
            info.authority = CalendarContract.AUTHORITY;
            // Creating the provider with this ProviderInfo registers it for the calendar authority
            // in Robolectric.
            Robolectric.buildContentProvider(Calendars.class).create(info);
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the _ID column, whatever projection, selection or order is asked
            // for.
            MatrixCursor calendars = new MatrixCursor(new String[] {CalendarContract.Calendars._ID});
            calendars.addRow(new Object[] {1L});
            return calendars;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { saved = values; return uri; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
