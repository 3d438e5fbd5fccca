/*
 * Holds a list of Usuario entries, each with an id, name, photo path, payer flag and a nullable
 * custody flag.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Hijos {

    public List<Usuario> Value;

    public static class Usuario {
        public String PersonaId;
        public String Nombre;
        public String RutaFoto;
        public boolean Pagador;
        public Boolean TieneGuardiaYCustodia;
    }
}
