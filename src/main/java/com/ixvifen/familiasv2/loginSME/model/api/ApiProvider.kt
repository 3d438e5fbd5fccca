/*
 * Builds Retrofit instances for the app's back ends, each pointed at a host read from shared
 * preferences or, for Microsoft Graph, a fixed one. The token-bearing builders add the headers
 * from getHeaders to every request through an interceptor. They also attach a TokenAuthenticator,
 * which does its refresh through getDispatcherWithoutToken. Hosts are read when a builder runs,
 * and the access token when each request runs, so both must be stored first.
 */
package com.ixvifen.familiasv2.loginSME.model.api

import android.content.Context
import android.os.Build
import com.ixvifen.familiasv2.api.HttpClient
import com.ixvifen.familiasv2.loginSME.helpers.EncryptHelper
import com.ixvifen.familiasv2.loginSME.model.sme.RegionFnRouting
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiProvider {
    fun getDispatcherWithToken(
        context: Context,
        apiVersion: String = "1.0",
    ): Retrofit {

        // Retrofit rejects a base URL whose path does not end in '/', so the stored value must be
        // a bare host or end with a slash.
        val routingBaseUrl =
            "https://" +
                    SharedPreferenceHelper.getSharedPreferenceString(
                        context,
                        "user_routing_url_apiManagment_value",
                        "0",
                    )
        val okHttpClient =
            OkHttpClient().newBuilder().apply {
                // A new TokenAuthenticator is created for each Retrofit built here, so its
                // MAX_ATTEMPTS counter counts challenges across every call made through that
                // instance.
                authenticator(TokenAuthenticator(context))
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                addInterceptor(
                    object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val newRequest = chain.request().newBuilder()
                            // Headers are rebuilt for each request, so a token saved after a
                            // refresh is sent on later calls; addHeader appends, so a header the
                            // call already sets is sent twice.
                            getHeaders(context, apiVersion).forEach { newRequest.addHeader(it.key, it.value) }
                            return chain.proceed(newRequest.build())
                        }
                    },
                )
            }
        // Dates are parsed and written as local date-times with no zone or fraction.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
        return Retrofit.Builder()
            .baseUrl(routingBaseUrl)
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun getBaseRetrofitContexto(
        context: Context,
        apiVersion: String = "1.0",
    ): Retrofit {
        // Base urls
        val sharedPreferenceString = SharedPreferenceHelper.getSharedPreferenceString(context, "user_routing_urlapi_value", "0")
        val baseUrlContext = "https://$sharedPreferenceString"

        val okHttpClient =
            OkHttpClient().newBuilder().apply {
                authenticator(TokenAuthenticator(context))
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                // OkHttp will not silently retry after a connection failure, so the failure
                // reaches the caller, or the timeout catch below.
                retryOnConnectionFailure(false)
                addInterceptor(
                    object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val newRequest = chain.request().newBuilder()

                            getHeaders(context, apiVersion).forEach { newRequest.addHeader(it.key, it.value) }

                            val request = newRequest.build()
                            // A SocketTimeoutException becomes a synthetic response with code 999,
                            // so the call completes with an unsuccessful Response instead of
                            // throwing; other IO exceptions still propagate.
                            return try {
                                chain.proceed(request)
                            } catch (e: SocketTimeoutException) {
                                val requestUrl = chain.request().url.toUrl().toString()
                                FirebaseCrashlytics.getInstance()
                                    .log("Excepción detectada en ApiProvider.getBaseRetrofitContexto() -> e($e) url -> $requestUrl")
                                // The body is the exception text in literal braces, with no media
                                // type: a timeout with message "timeout" gives
                                // {java.net.SocketTimeoutException: timeout}.
                                Response.Builder()
                                    .request(request)
                                    .protocol(Protocol.HTTP_1_1)
                                    .code(999)
                                    .message(
                                        "Failed in chain.proceed(request)" +
                                                " in getBaseRetrofitContexto()",
                                    )
                                    .body(
                                        "{$e}".toResponseBody(null),
                                    )
                                    .build()
                            }
                        }
                    },
                )
            }
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

        return Retrofit.Builder()
            .baseUrl(baseUrlContext)
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun getBaseRetrofitMicrosoft(
        context: Context,
        token: String,
    ): Retrofit {
        // The token is handed to HttpClient.buildHttpClient rather than read from storage, and
        // serializeNulls writes null fields as JSON null instead of omitting them.
        val microsoftUrl = "https://graph.microsoft.com/"
        return Retrofit.Builder()
            .baseUrl(microsoftUrl)
            .client(HttpClient.buildHttpClient(microsoftUrl, context, token))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().serializeNulls().create(),
                ),
            )
            .build()
    }

    /**
     * This Retrofit has no interceptor or authenticator, so its requests carry no stored-token
     * headers and a 401 is returned as is; TokenAuthenticator refreshes through it, so a refresh
     * cannot trigger another refresh.
     */
    fun getDispatcherWithoutToken(context: Context): Retrofit {
        val baseUrlSso =
            "https://" +
                    SharedPreferenceHelper.getSharedPreferenceString(context, "user_routing_urlsso_value", "0")
        return Retrofit.Builder()
            .baseUrl(baseUrlSso)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * TokenAuthenticator applies this pair with header(), which replaces the Authorization value
     * on the retried request.
     */
    fun getAccessTokenHeader(context: Context): Pair<String, String> {
        val authorization =
            EncryptHelper.getEncryptedString("user_accessToken_value", context)
        return Pair("Authorization", "Bearer $authorization")
    }

    private fun getHeaders(
        context: Context,
        apiVersion: String = "1.1",
    ): Map<String, String> {
        val authorization =
            EncryptHelper.getEncryptedString("user_accessToken_value", context)
        val headers = mutableMapOf(
            "Authorization" to "Bearer $authorization",
            "api-version" to apiVersion,
            "Ocp-Apim-Subscription-Key" to getApiManagmentHeaderValue(context),
        )
        // Only the OS version varies by device; the app version and application type are fixed.
        headers["SMIxvifen-os-version"] = Build.VERSION.RELEASE
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
        headers["SMIxvifen-app-version"] = "1.49.1"
        headers["SMIxvifen-TipoAplicacionId"] = "4"

        return headers
    }

    fun getApiManagmentHeaderValue(context: Context): String {
        val region = SharedPreferenceHelper.getSharedPreferenceString(context, "region")

        // Only a case-insensitive LATAM match selects the LATAM key, so "latam" picks LATAM while
        // a missing, empty, NEU or any other region, such as "emea", gets the NEU key.
        return if (region.isNullOrEmpty() || region.equals(RegionFnRouting.NEU.value, true)) {
            "YOUR_NEU_SUBSCRIPTION_KEY"
        } else if (region.equals(RegionFnRouting.LATAM.value, true)) {
            "YOUR_LATAM_SUBSCRIPTION_KEY"
        } else {
            "YOUR_NEU_SUBSCRIPTION_KEY"
        }
    }
}
