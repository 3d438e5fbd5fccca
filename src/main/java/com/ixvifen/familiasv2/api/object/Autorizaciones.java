package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Autorizaciones {

    public List<Autorizacion> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Autorizacion {
        public String ActividadId;
    }

    public class AutorizacionAvanzado {
        public boolean Autorizado;

        public AutorizacionAvanzado(boolean autorizado) {
            Autorizado = autorizado;
        }
    }
}
