package com.ixvifen.familiasv2.enums;

/**
 * Unread counters. The type is the TipoContadorId of Contadores.Contador (the module id); the name
 * is the one Calls.getContador asks the server for.
 */
public enum NotificacionesEnum {
    CALIFICACIONESNOLEIDAS(31, "calificacionesNoLeidas"),
    INCIDENCIASNOLEIDAS(46, "incidenciasNoLeidas"),
    ENTREVISTASNOLEIDAS(49, "entrevistasNoLeidas"),
    CIRCULARESNOLEIDAS(50, "circularesNoLeidas"),
    AUTORIZACIONESNOLEIDAS(57, "autorizacionesNoLeidas"),
    RECIBOSNOLEIDOS(90, "recibosNoLeidos"),
    ACTIVIDADESNOLEIDAS(91, "actividadesNoLeidas");

    private final int type;
    private final String name;

    NotificacionesEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
