// Stand-in for the Azure Notification Hubs Android SDK (com.microsoft.windowsazure.messaging), which no served package provides.
package com.microsoft.windowsazure.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.UUID;

/**
 * Keeps this device's registration with a hub, without network, in the app's preferences file
 * "com.microsoft.windowsazure.messaging": under the hub's path, the registration id, the push
 * handle and the tags it was given. register() replaces it, unregister() removes it.
 */
public class NotificationHub {

    private final String mHubPath;
    private final SharedPreferences mRegistrations;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        mHubPath = notificationHubPath;
        mRegistrations = context.getSharedPreferences("com.microsoft.windowsazure.messaging", Context.MODE_PRIVATE);
    }

    public Registration register(String pnsHandle, String... tags) throws Exception {
        String[] sortedTags = tags == null ? new String[0] : tags.clone();
        Arrays.sort(sortedTags);
        Registration registration = new Registration(UUID.randomUUID().toString());
        mRegistrations.edit()
                .putString(mHubPath, registration.getRegistrationId() + "|" + pnsHandle + "|" + String.join(",", sortedTags))
                .commit();
        return registration;
    }

    public void unregister() throws Exception {
        mRegistrations.edit().remove(mHubPath).commit();
    }
}
