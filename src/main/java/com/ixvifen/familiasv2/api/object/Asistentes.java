/*
 * Holds a list of attendees; each Asistente is Serializable, so it can travel inside a serialized
 * Entrevista.
 */
package com.ixvifen.familiasv2.api.object;

import java.io.Serializable;
import java.util.List;

public class Asistentes {

    public List<Asistente> Value;

    public static class Asistente implements Serializable {
        public String Nombre;
        public String Apellidos;
        public String Foto;
        public boolean Convocante;
    }
}
