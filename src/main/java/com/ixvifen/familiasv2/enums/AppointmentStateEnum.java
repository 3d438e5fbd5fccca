/*
 * Maps each appointment state to three resources, a color, a list-mark drawable and a detail
 * drawable, read through getters; the enum holds no other logic.
 */
package com.ixvifen.familiasv2.enums;

import com.ixvifen.familiasv2.R;

public enum AppointmentStateEnum {
    ACCEPTED(R.color.entrevista_aceptada, R.drawable.entrevista_marca_aceptada, R.drawable.entrevista_detalle_aceptada),
    REJECTED(R.color.entrevista_rechazada, R.drawable.entrevista_marca_rechazada, R.drawable.entrevista_detalle_rechazada),
    PENDING(R.color.entrevista_pendiente, R.drawable.entrevista_marca_pendiente, R.drawable.entrevista_detalle_pendiente);

    /**
     * Resource ids from R, not color values or images; resolve them through a Context's resources
     * before use.
     */
    private final int color;
    private final int interviewMarkImage;
    private final int interviewDetailImage;

    /**
     * Argument order is color, mark image, detail image; swapping two would compile but show the
     * wrong drawable.
     */
    AppointmentStateEnum(int color, int interviewMarkImage, int interviewDetailImage) {
        this.color = color;
        this.interviewMarkImage = interviewMarkImage;
        this.interviewDetailImage = interviewDetailImage;
    }

    public int getColor() {
        return color;
    }

    public int getInterviewMarkImage() {
        return interviewMarkImage;
    }

    public int getInterviewDetailImage() {
        return interviewDetailImage;
    }
}
