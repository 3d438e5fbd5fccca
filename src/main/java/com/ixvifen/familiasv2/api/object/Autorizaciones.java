/*
 * Holds a page of authorizations, plus a non-static wrapper that carries a single Autorizado flag.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Autorizaciones {

    public List<Autorizacion> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Autorizacion {
        public String ActividadId;
        public String Titulo;
        public String Descripcion;
        public String Fecha;
        public String FechaLimite;
        /**
         * A Boolean, so it can be null; the primitive flags below read false when unset.
         */
        public Boolean Autorizado;
        public boolean Respondida;
        public boolean Visualizado;
        public List<RutasFichero> Ficheros;
    }

    /**
     * Inner class: each instance needs an enclosing Autorizaciones and keeps a reference to it.
     */
    public class AutorizacionAvanzado {
        public boolean Autorizado;

        public AutorizacionAvanzado(boolean autorizado) {
            Autorizado = autorizado;
        }
    }
}
