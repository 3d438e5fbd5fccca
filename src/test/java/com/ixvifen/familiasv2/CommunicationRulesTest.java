package com.ixvifen.familiasv2;

import static com.ixvifen.familiasv2.CommunicationJobsTest.dialog;
import static com.ixvifen.familiasv2.CommunicationJobsTest.item;
import static com.ixvifen.familiasv2.CommunicationJobsTest.items;
import static com.ixvifen.familiasv2.CommunicationJobsTest.marker;
import static com.ixvifen.familiasv2.CommunicationJobsTest.tab;
import static com.ixvifen.familiasv2.CommunicationJobsTest.tapRowWith;
import static com.ixvifen.familiasv2.CommunicationJobsTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvifen.familiasv2.api.object.Circulares;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.AppointmentStateEnum;
import com.ixvifen.familiasv2.fragment.ChildOptionsFragment;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the communication jobs rest on: custody, read state and counters, answers given once, paging, pushed items. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationRulesTest {
    private SignInFlow flow;
    private Home home;

    @Before
    public void start() throws Exception {
        Home.freshInstall();
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        SMNotificationModel.removeInstance();
        flow.stop();
    }

    private void signIn() throws Exception {
        home = Home.signIn(flow, "madre", "madre1234", "Irene");
    }

    private static List<Object> modules(ExpandableListAdapter adapter, int child) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(child); i++) out.add(adapter.getChild(child, i));
        return out;
    }

    @Test
    public void aChildWithoutCustodyHasNoAuthorizationsNorActivities() throws Exception {
        signIn();
        ExpandableListAdapter adapter = ((ExpandableListView) home.activity.findViewById(R.id.list_children)).getExpandableListAdapter();
        assertTrue(modules(adapter, 0).containsAll(List.of("AUTORIZACIONES", "ACTIVIDADES", "CIRCULARES")));
        assertTrue(modules(adapter, 1).contains("CIRCULARES"));
        assertFalse(modules(adapter, 1).contains("AUTORIZACIONES"));
        assertFalse(modules(adapter, 1).contains("ACTIVIDADES"));
    }

    @Test
    public void anAnsweredAuthorizationIsNotOfferedAgainAndItsReadingLowersTheCounter() throws Exception {
        signIn();
        ChildOptionsFragment options = home.openChildModule(0, "AUTORIZACIONES");
        Fragment authorizations = Home.currentTab(options);
        View tabs = options.requireView().findViewById(R.id.tab_layout);
        waitForTexts(authorizations.requireView(), "Fotografías de la orla");
        waitForTexts(tabs, "Autorizaciones (2)");
        ListView list = authorizations.requireView().findViewById(R.id.lv_authorization);

        // The counters are fetched again once their 90 seconds' cache has expired.
        SPHelper.getInstance(home.activity).setDateCacheContadores(LocalDateTime.now().minusMinutes(2));
        tapRowWith(list, "Fotografías de la orla");
        Dialog detail = dialog(CustomModalDialogBackButton.class, "Fotografías de la orla");
        waitForTexts(tabs, "Autorizaciones (1)");
        SignInFlow.tap(detail.findViewById(R.id.btn_reject));
        SignInFlow.waitUntil("the dialog closed", () -> !detail.isShowing());
        assertEquals(2, item(flow, "A-301", "Autorizaciones", "AU-32").get("EstadoId").getAsInt());
        assertEquals(AppointmentStateEnum.REJECTED.getInterviewMarkImage(), marker(list, "Fotografías de la orla"));

        tapRowWith(list, "Fotografías de la orla");
        Dialog again = SignInFlow.shownDialog("the answered one", d -> d != detail && d instanceof CustomModalDialogBackButton);
        assertFalse(again.findViewById(R.id.btn_accept).isShown());
        assertFalse(again.findViewById(R.id.btn_reject).isShown());
    }

    @Test
    public void anAcceptedInterviewOffersOnlyToReject() throws Exception {
        signIn();
        Fragment interviews = tab(home, 0, "ENTREVISTAS", "Reunión con orientación");
        tapRowWith(interviews.requireView().findViewById(R.id.lv_interview), "Reunión con orientación");
        Dialog detail = dialog(CustomModalDialogBackButton.class, "Reunión con orientación");
        assertFalse(detail.findViewById(R.id.btn_accept).isShown());
        assertEquals("Rechazar reunión", ((Button) detail.findViewById(R.id.btn_reject)).getText().toString());
        assertTrue(detail.findViewById(R.id.btn_reject).isShown());
    }

    @Test
    public void circularsPageByTenUntilTheLastPage() throws Exception {
        JsonArray circulars = items(flow, "A-301", "Circulares");
        for (int i = 1; i <= 12; i++) {
            JsonObject c = circulars.get(1).getAsJsonObject().deepCopy();
            c.addProperty("CircularId", "CI-P" + i);
            c.addProperty("Titulo", "Circular " + i);
            circulars.add(c);
        }
        signIn();
        Fragment tab = tab(home, 0, "CIRCULARES", "Normas del comedor");
        ListView list = tab.requireView().findViewById(R.id.lv_memo);
        SignInFlow.waitUntil("the first page", () -> list.getAdapter().getCount() >= 10);
        for (int i = 0; i < 3; i++) {
            list.setSelection(list.getAdapter().getCount() - 1);
            SignInFlow.waitUntil("the next page", () -> list.getAdapter().getCount() >= 14);
        }
        HashSet<String> titles = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof Circulares.Circular) titles.add(((Circulares.Circular) row).Titulo);
        }
        assertEquals(14, titles.size());
        assertEquals(14, list.getCount() - list.getFooterViewsCount());
    }

    @Test
    public void aPushedNoticeOpensOnItsOwnDay() throws Exception {
        signIn();
        SMNotificationModel.initInstance(new SMNotification("AV-33", "70", "A-301", "Objetos perdidos"));
        Fragment notices = Home.currentTab(home.openChildModule(0, "AVISOS"));
        dialog(CustomModalDialogBackButton.class, "Objetos perdidos");
        waitForTexts(notices.requireView(), "Objetos perdidos");
        assertFalse(SignInTest.texts(notices.requireView()).contains("Cambio de aula"));
        assertNull(SMNotificationModel.getInstance());
    }
}
