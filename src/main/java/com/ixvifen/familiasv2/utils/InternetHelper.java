package com.ixvifen.familiasv2.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.ixvifen.familiasv2.R;

public class InternetHelper {

    /**
     * True when the active network is connected. Without it, and when showMessage is set, the user
     * is told to check the connection.
     */
    public static boolean checkInternet(Context context, boolean showMessage) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        boolean connected = networkInfo != null && networkInfo.isConnected();
        if (!connected && showMessage) {
            Toast.makeText(context, R.string.check_network, Toast.LENGTH_LONG).show();
        }
        return connected;
    }
}
