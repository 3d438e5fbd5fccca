package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Clases {

    public List<Clase> Value;

    public static class Clase {
        public String Id;
        public String NombreClase;

        /** The class picker's rows show the name. */
        @Override
        public String toString() {
            return NombreClase;
        }
    }
}
