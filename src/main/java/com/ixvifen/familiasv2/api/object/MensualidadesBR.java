/*
 * A page of monthly instalments: Value holds the rows, HasMoreResults a nullable flag and Count an
 * int. MensualidadAvanzado pairs an id with a viewed flag.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class MensualidadesBR {

    public List<Mensualidad> Value;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean HasMoreResults;
    public int Count;

    public static class Mensualidad {
        public String Id;
        public String IdSecuencial;
        public String Parcela;
        public String Estado;
        public int EstadoId;
        public String FechaVencimiento;
        public boolean Vencida;
        public String Importe;
        public boolean PermitePagoOnline;
        public String VisualizadoPorElUsuario;
    }

    /**
     * Inner, not static: building one needs an enclosing MensualidadesBR, e.g. page.new
     * MensualidadAvanzado(true, id).
     */
    public class MensualidadAvanzado {
        public boolean Visualizado;
        public String Id;

        public MensualidadAvanzado(boolean visualizado, String id) {
            Visualizado = visualizado;
            Id = id;
        }
    }
}
