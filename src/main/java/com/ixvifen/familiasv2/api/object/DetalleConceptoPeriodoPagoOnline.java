/*
 * Holds a concept's detail for a period: charge, credit, balance, commission and total amounts as
 * strings, plus the payers to choose from.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class DetalleConceptoPeriodoPagoOnline {

    public String Concepto;
    public String Periodo;
    public String FechaCargo;
    public String Estado;
    public int EstadoId;
    public String Cargo;
    public String Abono;
    public String Saldo;
    public String ComisionAplicada;
    public String MontoTotal;
    public boolean PermitePagoEnLinea;
    public boolean RepercuteComision;
    public List<Pagador> Pagadores;

    /**
     * Also reused by DetalleConceptoPeriodoPagoOnlineCL.
     */
    public static class Pagador {
        public String Id;
        public String Nombre;
        public boolean MostrarPorDefecto;
        public boolean TieneDocumento;
    }
}
