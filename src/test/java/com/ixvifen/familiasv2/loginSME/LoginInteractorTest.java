/*
 * Two Robolectric tests of LoginInteractor. The first points the login base URL at a fresh
 * LocalSchoolServer and sends a school code the test treats as unknown. A dynamic proxy records
 * the value passed to the output's didLoadSchoolUserDataFail. The second checks the first-session
 * flag through createFirstSession, isInitSesion and toggleInitSesion.
 */
package com.ixvifen.familiasv2.loginSME;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixvifen.familiasv2.Application.EnvironmentData;
import com.ixvifen.familiasv2.loginSME.model.sme.MessageType;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.LocalSchoolServer;

@RunWith(RobolectricTestRunner.class)
public class LoginInteractorTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void anUnknownSchoolEndsInTheSchoolNotFoundMessage() throws Exception {
        // Port 0 lets the server take any free port, so parallel or repeated runs don't clash.
        LocalSchoolServer server = LocalSchoolServer.start(0);
        try {
            EnvironmentData.getInstance().environmentEntity.loginBaseURL = "https://" + server.host() + "/";
            LoginInteractor interactor = new LoginInteractor(context);
            AtomicReference<Object> failure = new AtomicReference<>();
            // The proxy implements every InteractorOutput method with this one handler. Only the
            // school-data failure is recorded; for the other callbacks, returning null is what a
            // void method needs.
            LoginContract.InteractorOutput output = (LoginContract.InteractorOutput) Proxy.newProxyInstance(
                    getClass().getClassLoader(), new Class<?>[] {LoginContract.InteractorOutput.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("didLoadSchoolUserDataFail")) {
                            failure.set(args[0]);
                        }
                        return null;
                    });
            // The output is held only weakly by the interactor. The local variable keeps the proxy
            // reachable until the assertions run.
            interactor.setOutput(new WeakReference<>(output));

            interactor.sendSchoolUser("99999999");
            // The test polls for up to 10 seconds. Idling the main looper runs callbacks posted to
            // the main thread, and the short sleep gives background network work time to progress.
            long end = System.currentTimeMillis() + 10_000;
            while (failure.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            // If no failure arrived in time, failure.get() is null and this assertion fails.
            assertEquals(MessageType.LOGIN_SCHOOL_ERROR, failure.get());
            // A failed routing leaves no tenant id behind. The null default makes a missing key
            // read as null.
            assertNull(SharedPreferenceHelper.Companion.getSharedPreferenceString(context, "user_routing_tenantid_value", null));
        } finally {
            server.stop();
        }
    }

    /** createFirstSession writes "PREF" directly; the flag is read back through SharedPreferenceHelper. */
    @Test
    public void theFirstSessionFlagIsSetOnceAndAToggleSticks() {
        LoginInteractor interactor = new LoginInteractor(context);
        // Robolectric starts each test with empty preferences, so the flag is off at first.
        assertFalse(interactor.isInitSesion());
        interactor.createFirstSession();
        assertTrue(interactor.isInitSesion());

        // After the toggle the flag is off. The second createFirstSession does not switch it back
        // on.
        interactor.toggleInitSesion();
        interactor.createFirstSession();
        assertFalse(interactor.isInitSesion());
    }
}
