/*
 * Robolectric tests that sign the "tutora" user in through a SignInFlow and check what the home
 * screen shows or starts: paged congratulations, and the emotional climate question asked on entry
 * or from the side button. Each test first edits the flow server's school data. The congratulation
 * helper writes dated entries into the first school's list. The congratulations helper polls until
 * the home list fragment holds a visible CongratulationsFragment. Started activities are read from
 * the application shadow, which hands each intent out once, so every check only sees intents
 * started since the previous read.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvifen.familiasv2.activities.emotionalClimate.EmotionalClimateActivity;
import com.ixvifen.familiasv2.fragment.congratulations.CongratulationsFragment;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** What the home screen asks a user other than a parent: congratulations and the emotional climate. */
@RunWith(RobolectricTestRunner.class)
public class HomePromptsTest {
    /**
     * A new flow is built for each test after Home.freshInstall, and stop ends it, so server edits
     * made in one test do not reach the next.
     */
    private SignInFlow flow;

    @Before
    public void start() {
        Home.freshInstall();
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        flow.stop();
    }

    /**
     * Gson hands back the stored element, not a copy, so edits to the returned object change the
     * server's school data in place.
     */
    private JsonObject school() {
        return flow.server.state().data().getAsJsonArray("schools").get(0).getAsJsonObject();
    }

    /** A congratulation of the school, published from and to those days counted from today. */
    private void congratulation(String id, int type, String title, int from, int to) {
        // An entry with the same Id is reused, so calling again with a known id moves or renames
        // it instead of adding a duplicate; otherwise an empty object is appended and then filled.
        JsonArray all = school().getAsJsonObject("Felicitaciones").getAsJsonArray("Value");
        JsonObject c = all.asList().stream().map(e -> e.getAsJsonObject()).filter(e -> e.get("Id").getAsString().equals(id)).findFirst()
                .orElseGet(() -> { JsonObject n = new JsonObject(); all.add(n); return n; });
        c.addProperty("Id", id);
        c.addProperty("TipoFelicitacion", type);
        c.addProperty("Activo", true);
        c.addProperty("Titulo", title);
        c.addProperty("Texto", "Texto de " + title);
        // Both ends are relative to today and inclusive of whole days: from -2, to 20 publishes
        // from the start of two days ago to the end of the twentieth day ahead.
        c.addProperty("FechaInicioPublicacion", LocalDate.now().plusDays(from) + "T00:00:00");
        c.addProperty("FechaFinPublicacion", LocalDate.now().plusDays(to) + "T23:59:59");
    }

    private static CongratulationsFragment congratulations(MainActivity_ home) {
        // A one-slot array lets the polling lambda hand out the fragment it found, since a lambda
        // cannot assign a local variable.
        CongratulationsFragment[] shown = new CongratulationsFragment[1];
        // Fragments without a view are skipped, so the wait only ends once the dialog is actually
        // on screen.
        SignInFlow.waitUntil("the congratulations", () -> homeList(home) != null && (shown[0] = (CongratulationsFragment) homeList(home)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof CongratulationsFragment && f.getView() != null)
                .findFirst().orElse(null)) != null);
        return shown[0];
    }

    private static Fragment homeList(MainActivity_ home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_main_activity_container);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void congratulationsInTheirWindowArePagedAndNotShownAgain() throws Exception {
        congratulation("fel-1", 1, "¡Feliz Navidad!", -2, 20);
        congratulation("fel-2", 2, "Fin de trimestre", 0, 3);
        // Its window ended twenty days ago, so only fel-1 and fel-2 are paged and the counter
        // reads 1/2.
        congratulation("fel-3", 1, "Semana cultural", -30, -20);
        Home home = Home.signIn(flow, "tutora", "tutora1234", "Avisos");
        CongratulationsFragment shown = congratulations(home.activity);
        assertEquals("1/2", text(shown, R.id.page_counter));
        assertTrue(text(shown, R.id.textViewCongratulation).startsWith("¡Feliz Navidad!"));
        SignInFlow.tap(shown.requireView().findViewById(R.id.buttonNextPage));
        assertEquals("2/2", text(shown, R.id.page_counter));
        assertTrue(text(shown, R.id.textViewCongratulation).startsWith("Fin de trimestre"));
        // The check box on the last page is ticked before closing, which is what keeps both
        // earlier congratulations from returning.
        SignInFlow.tap(shown.requireView().findViewById(R.id.checkBox));
        SignInFlow.tap(shown.requireView().findViewById(R.id.closeButton));
        Home.idle();
        assertFalse(shown.isAdded());

        // At the next start only a new one shows: the others were closed with "don't show again", one is out of its window.
        congratulation("fel-4", 2, "Jornada de puertas abiertas", -1, 1);
        // Moving fel-3 to a window five to ten days ahead keeps it hidden, so the counter reads
        // 1/1.
        congratulation("fel-3", 1, "Semana cultural", 5, 10);
        ActivityController<MainActivity_> again = Robolectric.buildActivity(MainActivity_.class).setup();
        shown = congratulations(again.get());
        assertEquals("1/1", text(shown, R.id.page_counter));
        assertTrue(text(shown, R.id.textViewCongratulation).startsWith("Jornada de puertas abiertas"));

        // Turning the device builds the screen and its dialog again.
        again.recreate();
        // Recreation gives a new activity and a new fragment, so the earlier reference is stale
        // and the dialog is looked up again.
        shown = congratulations(again.get());
        assertTrue(text(shown, R.id.textViewCongratulation).startsWith("Jornada de puertas abiertas"));
    }

    @Test
    public void homeLeftBeforeItsAnswersComeShowsAndStartsNothing() throws Exception {
        congratulation("fel-1", 1, "¡Feliz Navidad!", -2, 20);
        // Turns on the question the home screen asks, so only its timing decides whether it
        // starts.
        school().getAsJsonObject("ClimaEmocional").addProperty("MostrarPreguntaHomeCE", true);
        Home.signIn(flow, "tutora", "tutora1234", "Avisos");
        Home.settle();
        // Drains what the sign-in started, so the final null check only covers what happens after
        // the screen is left.
        emotionalClimateStarted();
        // The server answers only once the user has left the home screen.
        synchronized (flow.server.state()) {
            Robolectric.buildActivity(MainActivity_.class).setup().pause().stop().destroy();
        }
        Home.settle();
        // Null means the late answers started no emotional climate screen once the home screen was
        // gone.
        assertNull(emotionalClimateStarted());
    }

    /**
     * Intents before the first matching one are consumed and dropped; null is returned when none
     * match.
     */
    private static Intent emotionalClimateStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (EmotionalClimateActivity.class.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void emotionalClimateIsAskedOnHomeUntilAnsweredThenFromTheSideButton() throws Exception {
        school().getAsJsonObject("ClimaEmocional").addProperty("MostrarPreguntaHomeCE", true);
        Home.signIn(flow, "tutora", "tutora1234", "Avisos");
        Intent[] asked = new Intent[1];
        // Polls because the home screen starts the question only after its answers arrive.
        SignInFlow.waitUntil("the home question", () -> (asked[0] = emotionalClimateStarted()) != null);
        // The default is true, so a missing extra fails just like a true one.
        assertFalse(asked[0].getBooleanExtra("fromButton", true));
        // Robolectric records started activities without launching them, so the question screen is
        // built from the recorded intent.
        EmotionalClimateActivity question = Robolectric.buildActivity(EmotionalClimateActivity.class, asked[0]).setup().get();
        SignInFlow.waitUntil("the answers", () -> SignInTest.texts(question.getWindow().getDecorView()).contains("Bien"));
        // The greeting is formatted with the user's first name, here Laura.
        assertTrue(SignInTest.texts(question.getWindow().getDecorView()).contains(question.getString(R.string.emotional_climate_greeting, "Laura")));
        SignInFlow.tap(button(question.getWindow().getDecorView(), "Bien"));
        SignInFlow.waitUntil("the answer sent", question::isFinishing);
        // The first recorded answer of the tutora user on the server is the one just sent.
        JsonObject answer = flow.server.state().data().getAsJsonArray("users").asList().stream().map(u -> u.getAsJsonObject())
                .filter(u -> u.get("Login").getAsString().equals("tutora")).findFirst().get().getAsJsonArray("RespuestasClimaEmocional").get(0).getAsJsonObject();
        assertEquals("Bien", answer.get("Respuesta").getAsString());
        // The question was opened by the home screen, not by the button, so the answer is sent
        // with DesdeBoton false.
        assertFalse(answer.get("DesdeBoton").getAsBoolean());

        // The next start does not ask again today; the side button still opens the question.
        View side = Robolectric.buildActivity(MainActivity_.class).setup().get().findViewById(R.id.btnEC);
        SignInFlow.waitUntil("the side button", side::isShown);
        assertEquals(null, emotionalClimateStarted());
        SignInFlow.tap(side);
        Intent fromButton = emotionalClimateStarted();
        // The default is false here, so only an explicit true passes.
        assertTrue(fromButton.getBooleanExtra("fromButton", false));
    }

    private static View button(View root, String text) {
        // Depth-first search returning the first Button whose text matches exactly, or null when
        // none does.
        if (root instanceof Button && ((Button) root).getText().toString().equals(text)) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = button(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
