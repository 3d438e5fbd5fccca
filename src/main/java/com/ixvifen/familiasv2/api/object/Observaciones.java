/*
 * A page of conduct observations, each with date, time, subject, teacher, observation type, texts
 * and justification and viewed flags.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Observaciones {

    public List<Observacion> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Observacion {
        public String ObservacionId;
        public String AlumnoId;
        public String Fecha;
        public String Hora;
        public String Materia;
        public String NombreProfesor;
        public String TipoObservacion;
        public String Frase;
        public String ComentarioProfesor;
        public String ComentarioJustificacion;
        public boolean Justificada;
        public boolean RequiereJustificacion;
        public boolean VisualizadaPorUsuario;

        /**
         * Lower-case flags beside the capitalised data fields; both start false and nothing in
         * this class sets them.
         */
        public boolean expanded;
        public boolean isChecked;
    }
}
