/*
 * Pairs a tag id with whether it is enabled; the flag starts false.
 */
package com.ixvifen.familiasv2.api.object;

public class PushNotificationTag {

    public String id;
    public boolean habilitado;
}
