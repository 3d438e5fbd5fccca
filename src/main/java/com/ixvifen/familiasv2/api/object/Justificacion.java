/*
 * Holds a date range, a reason and an Adjunto attachment.
 */
package com.ixvifen.familiasv2.api.object;

public class Justificacion {

    public String FechaDesde;
    public String FechaHasta;
    public String Motivo;
    public Adjunto Adjunto;
}
