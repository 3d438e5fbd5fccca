/*
 * Holds the list of evaluations, each with a name, a publication date and an active flag.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Evaluaciones {

    public List<Evaluacion> Value;

    public static class Evaluacion {
        public String EvaluacionId;
        public String EvaluacionNombre;
        public String FechaPublicacion;
        public boolean EvaluacionActiva;

        /** The evaluation picker's rows show the name. */
        @Override
        public String toString() {
            // Returns null when EvaluacionNombre is unset.
            return EvaluacionNombre;
        }
    }
}
