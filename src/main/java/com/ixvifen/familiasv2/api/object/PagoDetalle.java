/*
 * Detail of one charge, shaped like the CL detail but naming the online flag PermitePagoEnLinea
 * and adding a MostrarLineasCaptura flag.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class PagoDetalle {

    public String ImputacionId;
    public String Concepto;
    public String Periodo;
    public String FechaCargo;
    public String Estado;
    public int EstadoId;
    public String Cargo;
    public String Abono;
    public String Saldo;
    public boolean PermitePagoEnLinea;
    public boolean MostrarLineasCaptura;
    /**
     * Stays null until assigned; nothing here creates the list.
     */
    public List<Movimientos> Movimientos;

    public static class Movimientos {
        public String MovimientoId;
        public String Nombre;
        public String FechaValor;
        public String Importe;
    }
}
