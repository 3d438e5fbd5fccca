/*
 * Holds counters, each naming a person, a counter type and an element count; all of them can be
 * null.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Contadores {

    public List<Contador> Value;

    public static class Contador {
        public String PersonaId;
        public Integer TipoContadorId;
        public Integer NumeroElementos;
    }
}
