/*
 * Pairs each child option with a label resource and the licence that grants it. SCHOOL_INFO is the
 * only constant with a null licence, so code that reads getLicence must handle null.
 */
package com.ixvifen.familiasv2.enums;

import com.ixvifen.familiasv2.R;

/**
 * Options of a child, in the order the child's menu and tabs show them. The licence is the one
 * that grants the option (null: no licence of its own).
 */
public enum ChildOptionsMenuEnum {
    CALIFICACIONES(R.string.calificaciones, LicenceEnum.CALIFICACIONES),
    HORARIO(R.string.horario, LicenceEnum.HORARIO),
    TAREAS(R.string.tareas, LicenceEnum.TAREAS),
    INCIDENCIAS(R.string.incidencias, LicenceEnum.INCIDENCIAS),
    /**
     * Shares the incidences label with INCIDENCIAS, but its licence makes
     * IncidencesEnum.getCallType return the inasistencias call type instead of incidencias.
     */
    INCIDENCIAS_ARGENTINA(R.string.incidencias, LicenceEnum.INASISTENCIAS_ARG),
    OBSERVACIONES(R.string.observaciones, LicenceEnum.OBSERVACIONES_CONDUCTUALES),
    AVISOS(R.string.avisos, LicenceEnum.AVISOS),
    CIRCULARES(R.string.circulares, LicenceEnum.CIRCULARES),
    BOLETINES(R.string.boletines, LicenceEnum.BOLETINES),
    AUTORIZACIONES(R.string.autorizaciones, LicenceEnum.AUTORIZACIONES),
    ACTIVIDADES(R.string.actividades, LicenceEnum.ACTIVIDADES),
    ENTREVISTAS(R.string.entrevistas, LicenceEnum.ENTREVISTAS),
    REUNIONES(R.string.reuniones, LicenceEnum.REUNIONES),
    RECIBOS(R.string.recibos, LicenceEnum.RECIBOS),
    COMPROBANTES(R.string.comprobantes, LicenceEnum.COMPROBANTES),
    PAGOS(R.string.pagos, LicenceEnum.PAGOS),
    CUMPLEANNOS(R.string.cumpleanos, LicenceEnum.CUMPLEAÑOS),
    MENSAJERIA(R.string.mensajeria, LicenceEnum.ACCESS_TO_MENSAJERIA),
    SCHOOL_INFO(R.string.informacion_colegio, null);

    /**
     * A string resource id, not the text itself.
     */
    private final int shortName;
    private final LicenceEnum licence;

    ChildOptionsMenuEnum(int shortName, LicenceEnum licence) {
        this.shortName = shortName;
        this.licence = licence;
    }

    public int getShortName() {
        return shortName;
    }

    /**
     * Null for SCHOOL_INFO; switching on the result, as IncidencesEnum.getCallType does, throws
     * NullPointerException for it.
     */
    public LicenceEnum getLicence() {
        return licence;
    }
}
