/*
 * Each test starts a fresh LocalSchoolServer and points the login base URL at it. route calls
 * getFnRouting and polls until one of the two callbacks fills the result. The saved preferences
 * are then checked key by key. The numeric code and the urn both lead to tenant "tnt-28001234".
 */
package com.ixvifen.familiasv2.loginSME.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixvifen.familiasv2.Application.EnvironmentData;
import com.ixvifen.familiasv2.loginSME.model.api.RoutingResponse;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.LocalSchoolServer;

/** School routing against the stand-in server: numbers by code, anything else by URN. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryImplTest {
    private LocalSchoolServer server;
    private Context context;
    private UserRepositoryImpl repository;

    @Before
    public void setUp() {
        server = LocalSchoolServer.start(0);
        EnvironmentData.getInstance().environmentEntity.loginBaseURL = "https://" + server.host() + "/";
        context = ApplicationProvider.getApplicationContext();
        repository = new UserRepositoryImpl(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The routing answer, or the failure code as text (the unknown school: LoginInteractorTest). */
    private Object route(String school) throws InterruptedException {
        // Holds either the RoutingResponse or the failure code, so null means neither callback
        // fired within the 10 seconds.
        AtomicReference<Object> result = new AtomicReference<>();
        repository.getFnRouting(school, new UserRepositoryCallback() {
            @Override
            public void onGeRoutingDidSuccess(RoutingResponse fnRouting) {
                result.set(fnRouting);
            }

            @Override
            public void onGetRoutingDidFail(String errorCode) {
                result.set(errorCode);
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        // Idling the main looper runs callbacks posted there, and the sleep lets the request
        // progress in the background.
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A failure string also passes assertNotNull. The preference checks that follow are what
        // tell a success from a failure.
        return result.get();
    }

    private String pref(String key) {
        // The null default makes a key that routing never wrote read as null.
        return SharedPreferenceHelper.Companion.getSharedPreferenceString(context, key, null);
    }

    @Test
    public void aNumericCodeIsRoutedByCodeAndTheAnswerIsSaved() throws Exception {
        assertNotNull(route("28001234"));
        assertEquals("tnt-28001234", pref("user_routing_tenantid_value"));
        // The stub's routing answer gives "localhost:PORT" for every URL. All four URL keys
        // therefore equal server.host().
        assertEquals(server.host(), pref("user_routing_urlsso_value"));
        assertEquals(server.host(), pref("user_routing_urlapi_value"));
        assertEquals(server.host(), pref("user_routing_urlsc_value"));
        assertEquals(server.host(), pref("user_routing_url_apiManagment_value"));
        assertEquals("colegio-san-isidro", pref("urn"));
        assertEquals("NEU", pref("region"));
        // The school id handed out by the repository is the tenant id saved above.
        assertEquals("tnt-28001234", repository.getSchoolId());
        // The no-argument overload gives back the routing answer kept from the call above.
        assertNotNull(repository.getFnRouting());
    }

    @Test
    public void anythingElseIsRoutedByUrn() throws Exception {
        // The urn saved in the test above names the same school, so routing by urn reaches the
        // same tenant.
        assertNotNull(route("colegio-san-isidro"));
        assertEquals("tnt-28001234", pref("user_routing_tenantid_value"));
    }
}
