/*
 * Holds one receipt's detail, with payer and account data and its concept lines.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class ComprobanteDetalle {

    public String ComprobanteId;
    public String Numero;
    public String Fecha;
    public String Importe;
    public String Estado;
    /**
     * An Integer, so it may be null; each concept line carries its own EstadoId.
     */
    public Integer EstadoId;
    public String Cuenta;
    public String PagadorNombre;
    public String Pagador;
    public boolean PermitePagoOnline;
    public List<Concepto> Conceptos;

    public static class Concepto {
        public String Concepto;
        public String Importe;
        public String ImportePendiente;
        public Integer EstadoId;
    }
}
