/*
 * Drives the consent screens through a real sign-in against the fake server held by SignInFlow,
 * then reads that server's JSON state back to check what the app saved. Each test starts from a
 * fresh install, with the app's singletons and the cross-session preferences reset in start, and
 * stop ends the flow. consentRows waits for the consent dialog and its list of children. row
 * scrolls a position into view before reading it, because a RecyclerView binds only the rows it
 * lays out. The tests cover the shared image-consent warning, the rules for saving SMA consent,
 * and the analytics choice kept per user and changed later in settings.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;
import com.ixvifen.familiasv2.dialog.TwoOptionsDialog;
import com.ixvifen.familiasv2.fragment.smaConsent.SMAConsentFragment;
import com.ixvifen.familiasv2.utils.PermanentSPHelper;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMA and image consent at the start, and the analytics choice, later changed in settings, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class ConsentsTest {
    /**
     * Holds the fake server; its state().data() is the JSON the assertions read after the app
     * writes to it.
     */
    private SignInFlow flow;

    @Before
    public void start() throws Exception {
        Home.freshInstall();
        // As on a new install: the choices kept across sessions are gone too.
        Field permanent = PermanentSPHelper.class.getDeclaredField("sInstance");
        permanent.setAccessible(true);
        permanent.set(null, null);
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        flow.stop();
    }

    /**
     * The server's stored record for the child at that index of the seeded children array, so a
     * change the app posts shows up here.
     */
    private JsonObject child(int index) {
        return flow.server.state().data().getAsJsonArray("children").get(index).getAsJsonObject();
    }

    /**
     * The first seeded user's Usuario object, where the parent's e-mail is stored.
     */
    private JsonObject padre() {
        return flow.server.state().data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("Usuario");
    }

    /** The consent question at the start: header, one row per child, footer with the e-mail and Save. */
    private static RecyclerView consentRows(Home home) {
        // A one-element array lets the lambda passed to waitUntil hand back the fragment it found,
        // because a captured local must be effectively final.
        SMAConsentFragment[] consent = new SMAConsentFragment[1];
        // Waits for both the fragment and its dialog, because findViewById below needs the dialog
        // and a DialogFragment's dialog is null until it is created.
        SignInFlow.waitUntil("the consent question", () -> (consent[0] = (SMAConsentFragment) home.activity
                .getSupportFragmentManager().findFragmentByTag("SMA_CONSENT_FRAGMENT")) != null && consent[0].getDialog() != null);
        RecyclerView rows = consent[0].getDialog().findViewById(R.id.rv_sma_consent_children);
        // More than one child view means the header and at least one child row are bound. The
        // footer may still be off screen, which is why row scrolls first.
        SignInFlow.waitUntil("the children's rows", () -> rows.getChildCount() > 1);
        return rows;
    }

    /** The row at that position, scrolled into sight as the user would. */
    private static View row(RecyclerView rows, int position) {
        // A position that is not laid out has no view holder, so without the scroll, and the idle
        // that runs the layout, the lookup would return null.
        rows.scrollToPosition(position);
        Home.idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the settings drawer's row with that text, once the drawer has slid open. */
    static void openSettings(Home home, int text) {
        View row = SignInFlow.settingsRow(home.activity, text);
        // Drawing frames lets the drawer finish sliding, so the tap lands on the row where it ends
        // up.
        Home.drawFrames(home.activity);
        SignInFlow.tap(row);
        Home.idle();
    }

    /**
     * The dialog counts as closed once its fragment tag is gone from the fragment manager.
     */
    private static boolean closed(Home home) {
        return home.activity.getSupportFragmentManager().findFragmentByTag("SMA_CONSENT_FRAGMENT") == null;
    }

    @Test
    public void parentGivesConsentForATickedChildAndWithdrawsAnImageConsentWithAWarning() throws Exception {
        Home home = Home.signIn(flow, "padre", "padre1234", "8");
        RecyclerView rows = consentRows(home);
        // Position 0 is the header, so position 1 is the first child and position 2 the second.
        assertTrue(SignInTest.texts(row(rows, 1)).toString(), SignInTest.texts(row(rows, 1)).contains(home.activity.getString(R.string.sma_consent_child, "Lucía")));
        assertFalse(row(rows, 2).findViewById(R.id.btn_sma_check).isEnabled());

        // Lucía's image consent is withdrawn: another tutor shares it, so the parent is warned.
        SignInFlow.tap(row(rows, 1).findViewById(R.id.btn_image_sma_check));
        String warning = home.activity.getString(R.string.sma_consent_all_tutors_warning);
        // The warning is found by its text and dismissed. The next assertion shows the consent is
        // already withdrawn on the server at this point.
        SignInFlow.shownDialog("the other tutors' warning", d -> SignInTest.texts(d.getWindow().getDecorView()).contains(warning)).dismiss();
        assertFalse(child(0).get("ConsentimientoImagen").getAsBoolean());

        SignInFlow.tap(row(rows, 1).findViewById(R.id.btn_sma_check));
        // Position 3 is the footer: the header at 0 and the two children at 1 and 2 come before
        // it.
        Home.idle();
        EditText email = row(rows, 3).findViewById(R.id.et_sma_consent_email);
        // The footer is prefilled with the parent's stored e-mail. The new address typed next is
        // what Save must send.
        assertEquals("javier.garcia@correo.example", email.getText().toString());
        email.setText("javier@familia.example");
        SignInFlow.tap(row(rows, 3).findViewById(R.id.btn_sma_consent_save));
        // Saving goes through the server, so the test waits for the fragment to leave before
        // reading the stored records.
        SignInFlow.waitUntil("the question closed", () -> closed(home));
        assertTrue(child(0).get("ConsentimientoSma").getAsBoolean());
        assertEquals("javier@familia.example", padre().get("Email").getAsString());
    }

    @Test
    public void consentIsSavedOnlyForTickedChildrenAndWithAnEmail() throws Exception {
        // Set before sign-in so the app reads it, and so the second child can be shown to stay
        // unsaved while only the first is ticked.
        child(1).addProperty("ConsentimientoSma", false);
        Home home = Home.signIn(flow, "padre", "padre1234", "8");
        RecyclerView rows = consentRows(home);
        // With no child ticked, Save is disabled.
        assertFalse(row(rows, 3).findViewById(R.id.btn_sma_consent_save).isEnabled());
        SignInFlow.tap(row(rows, 1).findViewById(R.id.btn_sma_check));
        Home.idle();
        EditText email = row(rows, 3).findViewById(R.id.et_sma_consent_email);
        // A blank e-mail is refused: the field gets an error, the dialog stays open and nothing is
        // saved for the ticked child.
        email.setText(" ");
        SignInFlow.tap(row(rows, 3).findViewById(R.id.btn_sma_consent_save));
        Home.idle();
        assertNotNull(email.getError());
        assertFalse(closed(home));
        assertFalse(child(0).get("ConsentimientoSma").getAsBoolean());

        email.setText("javier@familia.example");
        SignInFlow.tap(row(rows, 3).findViewById(R.id.btn_sma_consent_save));
        SignInFlow.waitUntil("the question closed", () -> closed(home));
        assertTrue(child(0).get("ConsentimientoSma").getAsBoolean());
        // Only the ticked child's consent is stored.
        assertFalse(child(1).get("ConsentimientoSma").getAsBoolean());
    }

    @Test
    public void analyticsChoiceIsKeptForTheUserAndChangedInSettingsWithEachChildsImageConsent() throws Exception {
        Home home = Home.signIn(flow, "padre", "padre1234", "8");
        // The analytics question is a TwoOptionsDialog. btn2 leaves tracking off, as the check on
        // P-100 shows.
        Dialog question = SignInFlow.shownDialog("the analytics question", d -> d instanceof TwoOptionsDialog);
        SignInFlow.tap(question.findViewById(R.id.btn2));
        // The kept choice has two parts: a flag that the question was shown, and the permission
        // itself, stored under P-100.
        PermanentSPHelper kept = PermanentSPHelper.getInstance(ApplicationProvider.getApplicationContext());
        assertTrue(kept.isAppTrackingDialogDisplayed());
        assertFalse(kept.isAppTrackingPermissionChecked("P-100"));

        // Later, in settings: the choice shows as kept for this user and is changed there, as is each child's image consent.
        openSettings(home, R.string.permissions);
        Dialog permissions = SignInFlow.shownDialog("the permissions", d -> d instanceof CustomModalDialogCancelButton);
        // The tracking checkbox is looked up inside its own row, because every permission row uses
        // the same itemCheckBox id.
        CheckBox tracking = permissions.findViewById(R.id.appTrackingPermissionItemView).findViewById(R.id.itemCheckBox);
        assertFalse(tracking.isChecked());
        // The tap stores the new choice at once, with no separate save step.
        SignInFlow.tap(tracking);
        assertTrue(kept.isAppTrackingPermissionChecked("P-100"));

        RecyclerView children = permissions.findViewById(R.id.rv_sma_image_permission_children);
        // Exactly two rows, one for each seeded child. Waiting for the count lets the rows load.
        SignInFlow.waitUntil("each child's image consent", () -> children.getChildCount() == 2);
        assertTrue(SignInTest.texts(children.getChildAt(0)).contains(home.activity.getString(R.string.permission_sma_image_consent, "Lucía")));
        assertTrue(SignInTest.texts(children.getChildAt(1)).contains(home.activity.getString(R.string.permission_sma_image_consent, "Pablo")));
        assertTrue(((CheckBox) children.getChildAt(0).findViewById(R.id.itemCheckBox)).isChecked());
        SignInFlow.tap(children.getChildAt(1).findViewById(R.id.itemCheckBox));
        // The image consent is saved through the server, so the stored record is polled.
        SignInFlow.waitUntil("Pablo's image consent saved", () -> child(1).get("ConsentimientoImagen").getAsBoolean());
    }
}
