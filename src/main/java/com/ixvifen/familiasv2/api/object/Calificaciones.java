/*
 * Holds grades: the gradable entities, the grades, each carrying an int entity index, notebook
 * marks keyed by string, and the tutor's remarks.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;
import java.util.Map;

public class Calificaciones {

    public List<EntidadCalificable> EntidadesCalificables;
    public List<Calificacion> Calificaciones;
    public Map<String, NotasCuaderno> PuestaNotasCuaderno;
    public String ObservacionesTutor;

    public static class EntidadCalificable {
        public String Nombre;
        /**
         * Integer rather than int, so it can be null, unlike EntidadCalificableIndice in
         * Calificacion.
         */
        public Integer EntidadCalificablePadreIndice;
        public boolean ExistenCalificacionesModificadasDesdeUltimoAcceso;
        public String ObservacionesProfesor;
    }

    public static class Calificacion {
        public int EntidadCalificableIndice;
        public String NotaLiteral;
        public TipoCalificacionEnum TipoCalificacion;
    }

    /**
     * Reordering these constants changes their ordinal values, so any code that compares or stores
     * ordinals would shift.
     */
    public enum TipoCalificacionEnum {
        NORMAL,
        RECUPERATION,
        OFICIAL,
        OFICIAL_RECUPERATION,
        PRE_EVALUATION,
        PRE_EVALUATION_RECUPERATION
    }

    public static class NotasCuaderno {
        public List<NotaCuaderno> Notas;
    }

    public static class NotaCuaderno {
        public String Descripcion;
        public String Nota;
    }
}
