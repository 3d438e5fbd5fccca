package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Actividades {

    public List<Actividad> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Actividad {
        public String ConceptoId;
    }

    public class ActividadAvanzado {
        public boolean Visualizado;

        public ActividadAvanzado(boolean visualizado) {
            Visualizado = visualizado;
        }
    }
}
