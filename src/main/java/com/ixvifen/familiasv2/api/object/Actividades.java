/*
 * Holds a page of activities with their attached files, plus a non-static wrapper that carries
 * only a Visualizado flag.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Actividades {

    public List<Actividad> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Actividad {
        public String ConceptoId;
        public String Nombre;
        public String Descripcion;
        public String Fecha;
        public String Importe;
        public boolean Inscrito;
        public boolean Visualizado;
        public List<RutasFichero> Ficheros;
    }

    /**
     * Being an inner class, it is built as outer.new ActividadAvanzado(...) and keeps a reference
     * to that Actividades instance.
     */
    public class ActividadAvanzado {
        public boolean Visualizado;

        public ActividadAvanzado(boolean visualizado) {
            Visualizado = visualizado;
        }
    }
}
