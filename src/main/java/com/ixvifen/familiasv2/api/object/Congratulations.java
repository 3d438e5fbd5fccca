package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Congratulations {

    public List<Congratulation> Value;

    public static class Congratulation {
        public String Id;
        public int TipoFelicitacion;
        public boolean Activo;
        public String FechaInicioPublicacion;
        public String FechaFinPublicacion;
    }
}
