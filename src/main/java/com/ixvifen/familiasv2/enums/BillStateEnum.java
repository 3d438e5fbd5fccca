/*
 * Ten bill states, each tied to four resources: a color, a list image, a detail image and a detail
 * marker. Callers pick a constant and read the resource they need. Nothing here maps a server
 * state id to a constant, so that choice lies with the callers.
 */
package com.ixvifen.familiasv2.enums;

import com.ixvifen.familiasv2.R;

public enum BillStateEnum {
    /**
     * Adding a state means adding its color and three drawables, e.g. recibo_x, recibo_detalle_x
     * and recibo_marcador_x, and passing them in this order.
     */
    PAID(R.color.recibo_pagado, R.drawable.recibo_pagado, R.drawable.recibo_detalle_pagado, R.drawable.recibo_marcador_pagado),
    CANCELLED(R.color.recibo_anulado, R.drawable.recibo_anulado, R.drawable.recibo_detalle_anulado, R.drawable.recibo_marcador_anulado),
    UNAUTHORIZED(R.color.recibo_no_autorizado, R.drawable.recibo_no_autorizado, R.drawable.recibo_detalle_no_autorizado, R.drawable.recibo_marcador_no_autorizado),
    PENDING(R.color.recibo_pendiente, R.drawable.recibo_pendiente, R.drawable.recibo_detalle_pendiente, R.drawable.recibo_marcador_pendiente),
    SALDADO(R.color.recibo_saldado, R.drawable.recibo_saldado, R.drawable.recibo_detalle_saldado, R.drawable.recibo_marcador_saldado),
    ASIGNADO(R.color.recibo_asignado, R.drawable.recibo_asignado, R.drawable.recibo_detalle_asignado, R.drawable.recibo_marcador_asignado),
    CARGADO(R.color.recibo_cargado, R.drawable.recibo_cargado, R.drawable.recibo_detalle_cargado, R.drawable.recibo_marcador_cargado),
    FACTURADO(R.color.recibo_facturado, R.drawable.recibo_facturado, R.drawable.recibo_detalle_facturado, R.drawable.recibo_marcador_facturado),
    VENCIDO(R.color.recibo_vencido, R.drawable.recibo_vencido, R.drawable.recibo_detalle_vencido, R.drawable.recibo_marcador_vencido),
    EN_VERIFICACION(R.color.recibo_en_verificacion, R.drawable.recibo_en_verificacion, R.drawable.recibo_detalle_en_verificacion, R.drawable.recibo_marcador_en_verificacion);

    /**
     * All four are R resource ids; the color id must be resolved through resources, not used as an
     * ARGB value.
     */
    private final int color;
    private final int image;
    private final int imageDetail;
    private final int imageDetailMarker;

    /**
     * Parameter order is color, list image, detail image, marker; all are ints, so a swap compiles
     * silently.
     */
    BillStateEnum(int color, int image, int imageDetail, int imageDetailMarker) {
        this.color = color;
        this.image = image;
        this.imageDetail = imageDetail;
        this.imageDetailMarker = imageDetailMarker;
    }

    public int getColor() {
        return color;
    }

    public int getImage() {
        return image;
    }

    public int getImageDetail() {
        return imageDetail;
    }

    /**
     * The marker, unlike getImageDetail, comes from the recibo_marcador drawables.
     */
    public int getImageDetailMarker() {
        return imageDetailMarker;
    }
}
