package com.ixvifen.familiasv2.enums;

/**
 * Kinds of incidence list, each with the call type the server expects for it.
 */
public enum IncidencesEnum {
    INCIDENCIAS("incidencias"),
    INASISTENCIAS("inasistencias"),
    DISCIPLINARIAS("disciplinarias");

    private final String callType;

    IncidencesEnum(String callType) {
        this.callType = callType;
    }

    public static String getCallType(LicenceEnum licence) {
        switch (licence) {
            case INASISTENCIAS_ARG:
                return INASISTENCIAS.callType;
            case DISCIPLINARIAS_ARG:
                return DISCIPLINARIAS.callType;
            default:
                return INCIDENCIAS.callType;
        }
    }
}
