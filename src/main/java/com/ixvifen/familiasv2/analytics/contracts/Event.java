/*
 * AnalyticsManager.trackEvent passes eventName straight to logEvent. Changing a string here
 * changes the recorded event name, while renaming a constant does not.
 */
package com.ixvifen.familiasv2.analytics.contracts;

/**
 * Analytics events, each with the name it is logged under.
 */
public enum Event {
    INICIAR("iniciar"),
    ACCEDER("acceder"),
    BASES_LEGALES("bases_legales"),
    NOTIFICACIONES("notificaciones"),
    CONOCE_IXVIFEN("conoce_ixvifen"),
    JUSTIFICAR("justificar"),
    RECHAZAR("rechazar"),
    FINALIZAR("finalizar"),
    BANNER_PULSADO("banner_pulsado"),
    BANNER_DESCARTADO("banner_descartado"),
    ERROR_FELICITACIONES("error_felicitaciones");

    private final String eventName;

    Event(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
