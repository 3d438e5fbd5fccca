package com.ixvifen.familiasv2.enums;

import com.ixvifen.familiasv2.R;

/**
 * Options of "My space", in the order the menu shows them. MenuMySpace routes a tap by the text
 * id; ACCESS_TO_SCHOOL_INFO has -1 (its title is the school's name). The licence grants the option
 * (null: none of its own) and the notification gives its unread counter (null: none).
 */
public enum MySpaceOptionsEnum {
    MIS_HIJOS(R.string.mis_hijos, R.drawable.ic_mis_hijos, null, null),
    MIS_REUNIONES(R.string.mis_reuniones, R.drawable.ic_mis_reuniones, LicenceEnum.REUNIONES, null),
    MIS_ACTIVIDADES(R.string.mis_actividades, R.drawable.ic_mis_actividades, LicenceEnum.ACTIVIDADES, NotificacionesEnum.ACTIVIDADESNOLEIDAS),
    MIS_COMPROBANTES(R.string.mis_comprobantes, R.drawable.ic_mis_comprobantes, LicenceEnum.COMPROBANTES, NotificacionesEnum.RECIBOSNOLEIDOS),
    MIS_RECIBOS(R.string.mis_recibos, R.drawable.ic_mis_recibos, LicenceEnum.RECIBOS, NotificacionesEnum.RECIBOSNOLEIDOS),
    MIS_PAGOS(R.string.mis_pagos, R.drawable.ic_mis_pagos, LicenceEnum.PAGOS, NotificacionesEnum.RECIBOSNOLEIDOS),
    MIS_MENSAJES(R.string.mis_mensajes, R.drawable.ic_mis_mensajes, null, null),
    ACCESS_TO_MENSAJERIA(R.string.access_to_mensajeria, R.drawable.ic_mensajeria, LicenceEnum.ACCESS_TO_MENSAJERIA, null),
    ACCESS_TO_SCHOOL_INFO(-1, R.drawable.ic_informacion_colegio, null, null);

    private final int text;
    private final int icon;
    private final LicenceEnum licence;
    private final NotificacionesEnum notificacion;

    MySpaceOptionsEnum(int text, int icon, LicenceEnum licence, NotificacionesEnum notificacion) {
        this.text = text;
        this.icon = icon;
        this.licence = licence;
        this.notificacion = notificacion;
    }

    public int getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public LicenceEnum getLicence() {
        return licence;
    }

    public NotificacionesEnum getNotificacion() {
        return notificacion;
    }
}
