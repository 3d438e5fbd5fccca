/*
 * A page of tasks, each with date, subject, name, type, done, attachment and viewed flags, and a
 * description.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Tareas {

    public List<Tarea> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Tarea {
        public String TareaId;
        public String Fecha;
        public String NombreMateria;
        public String NombreTarea;
        public String NombreTipoTarea;
        public boolean Realizada;
        public boolean TieneAdjunto;
        public boolean VisualizadaPorElUsuario;
        public String Descripcion;
    }

    /**
     * Holds only the done flag, apart from the full Tarea.
     */
    public static class TareaEstado {
        public boolean Realizada;
    }
}
