/*
 * A page of persons, each with id, first name, surnames, a date and a photo as strings, plus a
 * nullable more-results flag and a count.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Personas {

    public List<Persona> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Persona {
        public String PersonaId;
        public String Nombre;
        public String Apellidos;
        public String Fecha;
        public String Foto;
    }
}
