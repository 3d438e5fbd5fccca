/*
 * A page of payments that differs from Pagos only in naming the online flag PermitePagoOnline.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class PagosCL {

    public List<Pago> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Pago {
        public String ImputacionId;
        public String Concepto;
        public String Periodo;
        public String FechaCargo;
        public String Estado;
        public int EstadoId;
        public boolean PermitePagoOnline;
        public boolean Visualizado;
    }

    /**
     * Inner, not static, so building one needs an enclosing PagosCL, e.g. pagos.new
     * PagoAvanzado(false).
     */
    public class PagoAvanzado {
        public boolean Visualizado;

        public PagoAvanzado(boolean visualizado) {
            Visualizado = visualizado;
        }
    }
}
