/*
 * Checks the settings dialogs opened from the home screen's drawer against the local server's
 * seeded data. Each test signs in as the seeded parent, opens a dialog by its row's text and waits
 * for a CustomModalDialogCancelButton to show. The notification tests read each topic's switch
 * inside its row, and the server's user record shows what the save sent. One test removes a
 * licence from that record before sign-in so the app receives the reduced list. start points
 * legalTermsBaseURL at the same server, so the legal texts come from it.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvifen.familiasv2.Application.EnvironmentData;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The settings drawer's notification preferences and legal bases, and the topics that licences hide. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A fresh server per test, so edits to its seeded data do not carry over.
     */
    private SignInFlow flow;

    @Before
    public void start() {
        Home.freshInstall();
        flow = new SignInFlow();
        // Set after SignInFlow exists, because the server's host is only known once it has
        // started.
        EnvironmentData.getInstance().environmentEntity.legalTermsBaseURL = "https://" + flow.server.host() + "/";
    }

    @After
    public void stop() {
        flow.stop();
    }

    private JsonObject padre() {
        // The first seeded user: tests edit it before sign-in or read it after a save.
        return flow.server.state().data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static Dialog openSettings(Home home, int row) {
        ConsentsTest.openSettings(home, row);
        // Other dialogs may show at the same time, so the wait is for the settings dialog's class.
        return SignInFlow.shownDialog("the settings dialog", d -> d instanceof CustomModalDialogCancelButton);
    }

    private static SwitchCompat topic(Dialog dialog, int item) {
        // Each topic row holds its own switch under the same id, so the search is scoped to the
        // row.
        return dialog.findViewById(item).findViewById(R.id.notification_item_switch);
    }

    /**
     * Returns the enabled flag of the tag with that id.
     */
    private static boolean tagOn(JsonObject user, String id) {
        for (com.google.gson.JsonElement t : user.getAsJsonArray("NotificationTags")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) return t.getAsJsonObject().get("habilitado").getAsBoolean();
        }
        // A missing tag fails the test instead of reading as switched off.
        throw new AssertionError("no tag " + id);
    }

    @Test
    public void aTopicSwitchedOnIsSavedAndTheMasterSwitchOpensTheSystemSettings() throws Exception {
        Home home = Home.signIn(flow, "padre", "padre1234", "8");
        Dialog dialog = openSettings(home, R.string.notificaciones);
        SwitchCompat marks = topic(dialog, R.id.switch_calificaciones);
        // The topics fill in after the server answers, so the test waits for one to show.
        SignInFlow.waitUntil("the topics", marks::isShown);
        assertFalse(marks.isChecked());
        assertTrue(topic(dialog, R.id.switch_avisos).isChecked());
        // A topic can be hidden outright instead of switched off.
        assertFalse(topic(dialog, R.id.switch_tareas).isShown());
        SignInFlow.tap(marks);
        SignInFlow.tap(dialog.findViewById(R.id.btn_save));
        // The dialog closes only after the save, so its closing marks the point to read the
        // server's record.
        SignInFlow.waitUntil("the preferences saved", () -> !dialog.isShowing());
        assertTrue(tagOn(padre(), "GAC"));

        // The master switch opens the system's settings; coming back shows what the user chose there.
        Dialog again = openSettings(home, R.string.notificaciones);
        SwitchCompat master = topic(again, R.id.switch_notifications);
        // The reopened dialog loads the saved choice, so it waits until the topic shows as on.
        SignInFlow.waitUntil("the topics", () -> topic(again, R.id.switch_calificaciones).isChecked());
        assertTrue(master.isChecked());
        SignInFlow.tap(master);
        // The master switch starts the system's notification settings for a result, with the app's
        // package as the extra.
        ShadowActivity.IntentForResult system = shadowOf(home.activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.intent.getAction());
        assertEquals(home.activity.getPackageName(), system.intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Stands for the user switching notifications off on the system screen before coming back.
        shadowOf(home.activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // That screen returns RESULT_CANCELED with no data, so the app must recheck the system
        // state itself.
        shadowOf(home.activity).receiveResult(system.intent, Activity.RESULT_CANCELED, null);
        Home.idle();
        assertFalse(master.isChecked());
        // With notifications off, topics and save are disabled.
        assertFalse(topic(again, R.id.switch_avisos).isEnabled());
        assertFalse(again.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void topicsOfModulesTheUserHasNoLicenceForAreHidden() throws Exception {
        JsonArray permisos = padre().getAsJsonObject("Usuario").getAsJsonArray("Permisos");
        // Removed before sign-in, so the licences the app receives lack it.
        permisos.remove(new com.google.gson.JsonPrimitive(46));
        Home home = Home.signIn(flow, "padre", "padre1234", "8");
        Dialog dialog = openSettings(home, R.string.notificaciones);
        SignInFlow.waitUntil("the topics", () -> topic(dialog, R.id.switch_avisos).isShown());
        // Topics of other licences still show.
        assertTrue(topic(dialog, R.id.switch_calificaciones).isShown());
        assertFalse(topic(dialog, R.id.switch_incidencias).isShown());
    }

    @Test
    public void legalBasesOpenBothSectionsWithTheSchoolsTexts() throws Exception {
        Home home = Home.signIn(flow, "padre", "padre1234", "8");
        Dialog dialog = openSettings(home, R.string.bases_legales);
        TextView terms = dialog.findViewById(R.id.tv_title_1);
        TextView policy = dialog.findViewById(R.id.tv_title_2);
        // Each row expands its section, and the text arrives from the school's server.
        SignInFlow.tap(dialog.findViewById(R.id.rl_1));
        SignInFlow.waitUntil("the school's conditions", () -> terms.getText().toString().contains("Uso de la aplicación de familias del Colegio San Isidro."));
        // The expanded text keeps the title in front of the school's text.
        assertTrue(terms.getText().toString().startsWith("Condiciones de uso"));
        SignInFlow.tap(dialog.findViewById(R.id.rl_2));
        SignInFlow.waitUntil("the school's policy", () -> policy.getText().toString().contains("El colegio trata los datos de las familias"));
        assertTrue(policy.getText().toString().startsWith("Política de privacidad"));
        // Tapping the first row again collapses it back to the title alone.
        SignInFlow.tap(dialog.findViewById(R.id.rl_1));
        assertEquals("Condiciones de uso", terms.getText().toString());
    }
}
