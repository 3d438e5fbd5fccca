package com.ixvifen.familiasv2.api.object;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds congratulation messages with their publication window.
 */
public class Congratulations {

    /**
     * Starts as an empty ArrayList, so it is not null unless something assigns null to it.
     */
    public List<Congratulation> Value = new ArrayList<>();

    public static class Congratulation {
        public String Id;
        public int TipoFelicitacion;
        public boolean Activo;
        public String Titulo;
        public String Texto;
        public String FechaInicioPublicacion;
        public String FechaFinPublicacion;
    }
}
