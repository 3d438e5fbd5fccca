/*
 * getScreenName returns a plain String, the type AnalyticsManager.setScreenName takes for its
 * screen name. Only these strings are logged, never the constant names.
 */
package com.ixvifen.familiasv2.analytics.contracts;

/**
 * Analytics screens, with the names of AnalyticsHelper.Screens where it has them.
 */
public enum Screens {
    LOGIN("Login"),
    MENU("Menu"),
    AJUSTES("Ajustes"),
    PANEL_HIJO("Panel_hijo"),
    MIS_HIJOS("Mis_hijos"),
    MIS_REUNIONES("Mis_reuniones"),
    MIS_ACTIVIDADES("Mis_actividades"),
    MIS_RECIBOS("Mis_recibos"),
    MIS_PAGOS("Mis_pagos"),
    /**
     * Constant names and logged strings do not always match, as here and in RECIBO_UNAUTHORIZED,
     * so events must be matched to code through the string.
     */
    ACCESS_TO_SCHOOL_INFO("Informacion_colegio"),
    JUSTIFICAR_INCIDENCIAS("Justificar_incidencias"),
    ACEPTAR_ENTREVISTA("Aceptar_entrevista"),
    RECHAZAR_ENTREVISTA("Rechazar_entrevista"),
    RECIBO_PAGADO("Recibo_pagado"),
    RECIBO_PENDIENTE("Recibo_pendiente"),
    RECIBO_DEVUELTO("Recibo_devuelto"),
    RECIBO_REMISION("Recibo_remision"),
    RECIBO_ANULADO("Recibo_anulado"),
    RECIBO_MOROSO("Recibo_moroso"),
    RECIBO_PARCIAL("Recibo_parcial"),
    RECIBO_UNAUTHORIZED("Recibo_no_autorizado"),
    /**
     * Suffixes such as _MX and _CL stay in the logged string exactly as written.
     */
    RECIBO_SALDADO_MX("Recibo_saldado_MX"),
    RECIBO_CARGADO_MX("Recibo_cargado_MX"),
    RECIBO_ASIGNADO_MX("Recibo_asignado_MX"),
    RECIBO_FACTURADO_MX("Recibo_facturado_MX"),
    RECIBO_ASIGNADO_CL("Recibo_asignado_CL"),
    RECIBO_VENCIDO_CL("Recibo_vencido_CL"),
    RECIBO_SALDADO_CL("Recibo_saldado_CL"),
    RECIBO_EN_VERIFICACION_CL("Recibo_en_verificacion_CL");

    private final String screenName;

    Screens(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
