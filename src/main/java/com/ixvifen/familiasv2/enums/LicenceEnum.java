package com.ixvifen.familiasv2.enums;

/**
 * Licences of the user. The type is the permission id that the context brings in
 * Contexto.Usuario.Permisos; the ids of the modules are the ones the push notifications carry.
 */
public enum LicenceEnum {
    CALIFICACIONES(31),
    BOLETINES(37),
    INCIDENCIAS(46),
    REUNIONES(48),
    ENTREVISTAS(49),
    CIRCULARES(50),
    AUTORIZACIONES(57),
    AVISOS(70),
    RECIBOS(90),
    ACTIVIDADES(91),
    TAREAS(93),
    OBSERVACIONES_CONDUCTUALES(165),
    ACCESS_TO_MENSAJERIA(200),
    CONSENTIMIENTO_SMA(201),
    CUENTA_CORREO(202),
    BOTON_AUTORIZAR_ARG(203),
    JUSTIFICAR(204),
    INASISTENCIAS_ARG(205),
    DISCIPLINARIAS_ARG(206),
    AVISARAUSENCIA(207),
    PERMITE_PAGO_ONLINE(208),
    JUSTIFICAR_OBSERVACION(209),
    REQUEST_INTERVIEW(210),
    CONTRASENA_ACCESO(211),
    CHILD_FELICITACIONES(212),
    INFORMES_PUBLICADOS_CHILE(213),
    CUMPLEAÑOS(214),
    SHOW_SCHOOL_SOCIAL_MEDIA(215),
    HORARIO(216),
    COMPROBANTES(217),
    PAGOS(218);

    private final Integer type;

    LicenceEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
