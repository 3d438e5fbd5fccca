// Stand-in for the Azure Notification Hubs Android SDK (com.microsoft.windowsazure.messaging), which no served package provides.
package com.microsoft.windowsazure.messaging;

/**
 * A device registration of a hub, known by its id.
 */
public class Registration {

    private final String mRegistrationId;

    Registration(String registrationId) {
        mRegistrationId = registrationId;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }
}
