/*
 * A page of receipts, each with concept, charge date, amount, state, viewed and online-payment
 * flags.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Recibos {

    public List<Recibo> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Recibo {
        public String ReciboId;
        public String Concepto;
        public String FechaCargo;
        public String Importe;
        public String Estado;
        public Integer EstadoId;
        public boolean Visualizado;
        public boolean PermitePagoOnline;
    }

    /**
     * Static nested, unlike the inner PagoAvanzado classes, so it can be built without a Recibos
     * instance.
     */
    public static class ReciboAvanzado {
        public boolean Visualizado;

        public ReciboAvanzado(boolean visualizado) {
            Visualizado = visualizado;
        }
    }
}
