/*
 * Plain holder of a date, a payment option and a reference, all strings.
 */
package com.ixvifen.familiasv2.api.object;

public class LineaCapturaConcepto {

    public String Fecha;
    public String OpcionPago;
    public String Referencia;
}
