package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Asistentes {

    public List<Asistente> Value;

    public static class Asistente {
        public String Nombre;
        public String Apellidos;
        public String Foto;
        public boolean Convocante;
    }
}
