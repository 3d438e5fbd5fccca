/*
 * A raw loopback ServerSocket accepts connections but never answers. It is stored as the API host,
 * so a call through ApiProvider's contexto Retrofit always runs into the read timeout.
 */
package com.ixvifen.familiasv2.loginSME.model.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.loginSME.network.UserApiService;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ApiProviderTest {

    /**
     * The contexto client turns a read timeout into a synthetic 999 answer instead of an exception.
     * Its 60 s read timeout is cut to 1 s on a copy of the same client (interceptor included).
     */
    @Test
    public void aServerThatNeverAnswersGivesTheSynthetic999() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Port 0 picks a free port, and the backlog of 1 is enough for the single connection.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The accepted socket is held open for 10 seconds without reading or writing. The
            // client therefore connects and waits for a reply, which gives a read timeout rather
            // than a refused connection.
            Thread acceptor = new Thread(() -> {
                try (Socket held = silent.accept()) {
                    Thread.sleep(10_000);
                } catch (Exception ignored) {
                    // closed with the test
                }
            });
            acceptor.start();
            // The value is stored as host and port, the same form the routing answer saves under
            // this key in UserRepositoryImplTest.
            SharedPreferenceHelper.Companion.setSharedPreferenceString(context, "user_routing_urlapi_value",
                    "localhost:" + silent.getLocalPort());

            Retrofit retrofit = ApiProvider.INSTANCE.getBaseRetrofitContexto(context, "1.0");
            // The cast holds because the call factory of this Retrofit is its OkHttpClient.
            OkHttpClient client = (OkHttpClient) retrofit.callFactory();
            Retrofit quick = retrofit.newBuilder().client(client.newBuilder().readTimeout(1, TimeUnit.SECONDS).build()).build();
            Response<Contexto> response = quick.create(UserApiService.class).getContexto().execute();

            assertEquals(999, response.code());
            // Interrupting ends the sleep, so the acceptor closes its socket. The
            // try-with-resources then closes the listening socket.
            acceptor.interrupt();
        }
    }
}
