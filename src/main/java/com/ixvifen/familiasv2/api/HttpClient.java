/*
 * Builds three OkHttp clients for API calls. The general client adds JSON, authorization, region
 * and app headers. The login client sends requests unchanged, and the legal-terms client adds only
 * the headers that need no token. The first two also check every answer for the legal-terms code
 * in the UCode header and, when it appears, send the user to the legal terms screen. The first two
 * share one static body-level logging interceptor; the legal-terms client logs nothing.
 */
package com.ixvifen.familiasv2.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.ixvifen.familiasv2.Application.EnvironmentData;
import com.ixvifen.familiasv2.activities.LegalTermsActivity;
import com.ixvifen.familiasv2.activities.LegalTermsActivity_;
import com.ixvifen.familiasv2.utils.SPHelperUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClient {
    /**
     * Shared by the general and login clients; at BODY level it logs full headers and bodies,
     * including the Authorization header.
     */
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    public static OkHttpClient buildHttpClient(String baseUrl, Context context, String token) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (!builder.interceptors().contains(logging)) builder.addInterceptor(logging);
        // Each of the three timeouts is 30 seconds; the login client sets none and keeps OkHttp's
        // defaults.
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder requestBuilder = request.newBuilder();
                    // Headers go on a copy of each request, so the token and context captured when
                    // the client is built apply to every call it makes.
                    requestBuilder = getRequestBuilderWithBasicHeaders(requestBuilder, token, context);
                    request = requestBuilder.build();
                    Response response = chain.proceed(request);
                    // When the UCode header marks a legal-terms error, this starts the legal terms
                    // screen (once, however many answers carry it) and finishes an Activity context.
                    // It is skipped inside LegalTermsActivity so that screen does not relaunch itself.
                    // The response is still returned to the caller.
                    if (hasLegalTermsError(response) && !(context instanceof LegalTermsActivity)) {
                        LegalTermsActivity_.IntentBuilder_ intentBuilder = new LegalTermsActivity_.IntentBuilder_(context);
                        if (LegalTermsActivity.OPEN.compareAndSet(false, true)) intentBuilder.start();
                        if (context instanceof Activity) ((Activity) context).finish();
                    }
                    return response;
                });
        return builder.build();
    }

    /**
     * Unlike buildHttpClient it adds no headers: the rebuilt request is the same as the original,
     * and only the legal-terms check is applied to the answer.
     */
    static OkHttpClient buildLoginHttpClient(final Context context){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (!builder.interceptors().contains(logging)) builder.addInterceptor(logging);
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            request = requestBuilder.build();
            Response response = chain.proceed(request);
            if (hasLegalTermsError(response) && !(context instanceof LegalTermsActivity)) {
                LegalTermsActivity_.IntentBuilder_ intentBuilder = new LegalTermsActivity_.IntentBuilder_(context);
                if (LegalTermsActivity.OPEN.compareAndSet(false, true)) intentBuilder.start();
                if (context instanceof Activity) ((Activity) context).finish();
            }
            return response;
        });
        return builder.build();
    }

    /**
     * Passing a null token and context makes the helper skip the authorization and region headers.
     * No legal-terms check runs here, so answers to this client never start the legal terms
     * screen.
     */
    static OkHttpClient buildLegalTermsHttpClient(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder = getRequestBuilderWithBasicHeaders(requestBuilder, null, null);
                    request = requestBuilder.build();
                    return chain.proceed(request);
                });
        return builder.build();
    }

    private static boolean hasLegalTermsError(Response response){
        // Passing 0 as the HTTP code avoids the 500 shortcut, so the result is the UCode value and
        // 11 is the legal-terms code. A missing or non-numeric header yields -100, so this returns
        // false.
        return response != null && response.headers() != null &&
                LoginErrors.getErrorTypeFrom(0, response.headers()) == 11;
    }


    private static Request.Builder getRequestBuilderWithBasicHeaders(Request.Builder requestBuilder,
                                                                  String token, Context context) {
        // These two headers and the two app headers at the end go on every request; the rest are
        // added only when both a token and a context are given.
        requestBuilder.addHeader("Content-Type", "application/json");
        requestBuilder.addHeader("Accept", "application/json");
        if(token != null && context != null) {
            // The stored region must be non-null, because isEmpty is called on it.
            String region = SPHelperUrl.getInstance(context).getApiManagmentRegion();
            String apiManagmentHeaderValue = null;
            // An empty region or "neu" selects the Neu value and "latam" selects the Latam value.
            // Any other region leaves it null and the api-management header is not sent.
            if(region.isEmpty() || region.equalsIgnoreCase("neu")){
                apiManagmentHeaderValue =  EnvironmentData.getInstance().environmentEntity.apiManagmentHeaderValueNeu;
            }
            else if(SPHelperUrl.getInstance(context).getApiManagmentRegion()
                    .equalsIgnoreCase("latam")) {
                apiManagmentHeaderValue = EnvironmentData.getInstance().environmentEntity.apiManagmentHeaderValueLatam;
            }
            // The OS version header carries the device's Android release string.
            requestBuilder.addHeader("Authorization", "Bearer " + token)
                    .addHeader("SMIxvifen-os-version", Build.VERSION.RELEASE);
            if (apiManagmentHeaderValue != null)
                requestBuilder.addHeader(EnvironmentData.getInstance().environmentEntity.apiManagmentHeaderName, apiManagmentHeaderValue);
        }
        requestBuilder.addHeader("SMIxvifen-app-version", "1.49.1");
        requestBuilder.addHeader("SMIxvifen-TipoAplicacionId", "4");
        return requestBuilder;
    }
}
