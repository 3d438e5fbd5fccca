package com.ixvifen.familiasv2.utils;

import java.net.NetworkInterface;
import java.util.Collections;

public class InternetConnectionHelper {

    /**
     * True when some network interface other than loopback is up and has an address.
     */
    public static boolean isInternetReachable() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp() && !networkInterface.isLoopback()
                        && networkInterface.getInetAddresses().hasMoreElements()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
