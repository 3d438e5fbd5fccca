/*
 * Before each test, a fresh LocalSchoolServer is started and school 28001234 is routed. The
 * sign-in form is posted with redirects off, the code is taken from the Location header, and it is
 * exchanged for tokens through UserRepositoryImpl. Each test then expires the server's access
 * tokens and calls fetchContexto synchronously. With the stored refresh token the call ends in 200
 * and a new access token is saved. With a refresh token the server doesn't know, the 401 is
 * returned.
 */
package com.ixvifen.familiasv2.loginSME.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixvifen.familiasv2.Application.EnvironmentData;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.loginSME.helpers.EncryptHelper;
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryCallback;
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryImpl;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import stubs.server.LocalSchoolServer;

/** A 401 on an API call is answered by a refresh with the stored refresh token and one retry. */
@RunWith(RobolectricTestRunner.class)
public class TokenAuthenticatorTest {
    /**
     * Set fresh in signIn before every test and stopped in tearDown.
     */
    private LocalSchoolServer server;
    private Context context;
    private UserRepositoryImpl repository;

    /**
     * Polls for up to 10 seconds, idling the main looper so callbacks posted there run between
     * checks.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is read once more here, so a timeout fails the setup at once instead of
        // going on without tokens.
        assertTrue(done.getAsBoolean());
    }

    /** Routes the seed school, signs "padre" in on the sign-in page and exchanges the code as the app does. */
    @Before
    public void signIn() throws Exception {
        server = LocalSchoolServer.start(0);
        EnvironmentData.getInstance().environmentEntity.loginBaseURL = "https://" + server.host() + "/";
        context = ApplicationProvider.getApplicationContext();
        repository = new UserRepositoryImpl(context);

        AtomicBoolean routed = new AtomicBoolean();
        repository.getFnRouting("28001234", new UserRepositoryCallback() {
            @Override
            public void onGeRoutingDidSuccess(RoutingResponse fnRouting) {
                routed.set(true);
            }
        });
        // Routing must finish and save its answer before the sign-in form is posted.
        await(routed::get);

        // The form is posted straight to the server with OkHttp, with no page in between. The
        // school field is the tenant id that routing stores for code 28001234 (see
        // UserRepositoryImplTest).
        Request form = new Request.Builder()
                .url("https://" + server.host() + "/OAuth2/authorize")
                .post(new FormBody.Builder().add("username", "padre").add("password", "padre1234")
                        .add("codigocentro", "tnt-28001234").build())
                .build();
        String location;
        // With redirects off, the 302 itself comes back and its Location header can be read. The
        // try block closes the response.
        try (okhttp3.Response redirect = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(form).execute()) {
            location = redirect.header("Location");
        }
        // Takes everything after "code=". For a Location of "x?code=abc", indexOf finds "code=",
        // adding 5 skips it, and "abc" is left. Any text after the code would be kept as well.
        String code = location.substring(location.indexOf("code=") + 5);

        AtomicBoolean signedIn = new AtomicBoolean();
        repository.getTokenWithCode(code, new UserRepositoryCallback() {
            @Override
            public void onGetTokenSuccess() {
                signedIn.set(true);
            }
        });
        await(signedIn::get);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        // The token from before expiry is kept so the test can check afterwards that it was
        // replaced.
        String expired = EncryptHelper.Companion.getEncryptedString("user_accessToken_value", context);
        // From here the current access token is refused, so the first attempt inside fetchContexto
        // meets the 401 that the class comment describes.
        server.state().expireAccessTokens();

        // fetchContexto returns the Retrofit response on the test thread, so no looper idling is
        // needed.
        Response<Contexto> response = repository.fetchContexto(context);

        assertEquals(200, response.code());
        assertNotNull(response.body().Usuario);
        // A successful refresh stores a new access token in place of the old one.
        assertNotEquals(expired, EncryptHelper.Companion.getEncryptedString("user_accessToken_value", context));
    }

    @Test
    public void aRefusedRefreshTokenEndsWithThe401() {
        // The stored refresh token is replaced by one the server doesn't know, so the refresh is
        // refused.
        EncryptHelper.Companion.saveEncryptedPreference("r-unknown", "user_refreshToken_value", context);
        server.state().expireAccessTokens();

        Response<Contexto> response = repository.fetchContexto(context);

        // When the refresh fails, the caller gets the original 401 instead of a retry result.
        assertEquals(401, response.code());
    }
}
