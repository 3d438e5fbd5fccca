/*
 * Four monthly-instalment states, each tied to a color, a list image, a detail image and a detail
 * marker resource, in the same shape as the bill states and read through getters.
 */
package com.ixvifen.familiasv2.enums;

import com.ixvifen.familiasv2.R;

public enum MensualidadesBRStateEnum {
    /**
     * A new state needs its color and three drawables under matching mensualidad names, passed in
     * this order.
     */
    ABERTA(R.color.mensualidad_aberta, R.drawable.mensualidad_aberta, R.drawable.mensualidad_detalle_aberta, R.drawable.mensualidad_marcador_aberta),
    COBEXTERNA(R.color.mensualidad_cobexterna, R.drawable.mensualidad_cobexterna, R.drawable.mensualidad_detalle_cobexterna, R.drawable.mensualidad_marcador_cobexterna),
    PAGA(R.color.mensualidad_paga, R.drawable.mensualidad_paga, R.drawable.mensualidad_detalle_paga, R.drawable.mensualidad_marcador_paga),
    VENCIDA(R.color.mensualidad_vencida, R.drawable.mensualidad_vencida, R.drawable.mensualidad_detalle_vencida, R.drawable.mensualidad_marcador_vencida);

    /**
     * All four are R resource ids; the color must be resolved through resources before use.
     */
    private final int color;
    private final int image;
    private final int imageDetail;
    private final int imageDetailMarker;

    /**
     * Parameter order is color, list image, detail image, marker; all are ints, so a swap compiles
     * silently.
     */
    MensualidadesBRStateEnum(int color, int image, int imageDetail, int imageDetailMarker) {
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

    public int getImageDetailMarker() {
        return imageDetailMarker;
    }
}
