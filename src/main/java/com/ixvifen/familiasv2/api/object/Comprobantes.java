/*
 * Holds a page of receipts, each with amount, state and an online-payment flag, plus a non-static
 * wrapper that carries only Visualizado.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Comprobantes {

    public List<Comprobante> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Comprobante {
        public String ComprobanteId;
        public String Numero;
        public String Fecha;
        public String Importe;
        public String Estado;
        public Integer EstadoId;
        public String Cuenta;
        public boolean PermitePagoOnline;
        public boolean Visualizado;
    }

    /**
     * Inner class: construct it through a Comprobantes instance, which it then keeps a reference
     * to.
     */
    public class ComprobanteAvanzado {
        public boolean Visualizado;

        public ComprobanteAvanzado(boolean visualizado) {
            Visualizado = visualizado;
        }
    }
}
