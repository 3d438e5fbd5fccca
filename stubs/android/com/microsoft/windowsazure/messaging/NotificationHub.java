// Stand-in for the Azure Notification Hubs Android SDK (com.microsoft.windowsazure.messaging), which no served package provides.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the registration of this device with a hub in memory, without network: register() turns
 * the push handle and tags into a registration id, unregister() forgets it.
 */
public class NotificationHub {

    private static final Map<String, Registration> sRegistrations = new HashMap<>();

    private final String mHubKey;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        mHubKey = notificationHubPath + "|" + connectionString;
    }

    public Registration register(String pnsHandle, String... tags) throws Exception {
        String[] sortedTags = tags == null ? new String[0] : tags.clone();
        Arrays.sort(sortedTags);
        String seed = mHubKey + "|" + pnsHandle + "|" + String.join(",", sortedTags);
        Registration registration = new Registration(
                UUID.nameUUIDFromBytes(seed.getBytes("UTF-8")).toString());
        synchronized (sRegistrations) {
            sRegistrations.put(mHubKey, registration);
        }
        return registration;
    }

    public void unregister() throws Exception {
        synchronized (sRegistrations) {
            sRegistrations.remove(mHubKey);
        }
    }
}
