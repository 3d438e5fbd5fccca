/*
 * Holds the Google sign-in state in static fields shared by the whole app. One of the two
 * initSignInWithGoogle overloads builds the client that a login screen uses. The matching
 * handleSignInResult stores the chosen account's id token, which getToken returns. Both logout
 * overloads drop the token, and each signs out through its own client. A sign-in result must
 * therefore be handled before getToken gives a token.
 */
package com.ixvifen.familiasv2.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ixvifen.familiasv2.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in that asks for the account's id token, which the school's server exchanges for
 * its own token. The login screens use GoogleSignInClient; the older one uses GoogleApiClient.
 */
public class GoogleSignInHelper {

    public static GoogleSignInClient mGoogleSignInClient;
    public static GoogleApiClient mGoogleApiClient;
    private static String mToken;

    /**
     * Every path builds the same options, asking for an id token for the web client id in
     * resources and for the email.
     */
    private static GoogleSignInOptions getOptions(Context context) {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
    }

    public static void initSignInWithGoogle(Context context, FragmentActivity activity) {
        // Binds the client to the activity when one is given, otherwise to the context.
        mGoogleSignInClient = activity != null
                ? GoogleSignIn.getClient(activity, getOptions(context))
                : GoogleSignIn.getClient(context, getOptions(context));
    }

    public static void initSignInWithGoogle(Context context, FragmentActivity activity,
                                            GoogleApiClient.OnConnectionFailedListener listener) {
        // enableAutoManage ties the connection to the activity's lifecycle and reports connection
        // failures to the listener.
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage(activity, listener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, getOptions(context))
                .build();
    }

    /**
     * Keeps the id token of the chosen account; a failed sign-in leaves none.
     */
    public static void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which clears the token.
            mToken = task.getResult(ApiException.class).getIdToken();
        } catch (ApiException e) {
            mToken = null;
        }
    }

    public static void handleSignInResult(GoogleSignInResult result) {
        // A null result, a failure or a missing account all clear the token.
        mToken = result != null && result.isSuccess() && result.getSignInAccount() != null
                ? result.getSignInAccount().getIdToken() : null;
    }

    public static String getToken() {
        // Never returns null; an empty string means no token.
        return mToken != null ? mToken : "";
    }

    public static void logout(Context context) {
        mToken = null;
        // Signs out through the initialised client, or through a new one built from the same
        // options.
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut();
        } else if (context != null) {
            GoogleSignIn.getClient(context, getOptions(context)).signOut();
        }
    }

    public static void logout() {
        mToken = null;
        // Signs out only while the client is connected; otherwise only the stored token is
        // cleared.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }
    }
}
