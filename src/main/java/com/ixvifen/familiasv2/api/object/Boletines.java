/*
 * Holds a page of bulletins; Count reads 0 and HasMoreResults reads null when they are never set.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Boletines {

    public List<Boletin> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Boletin {
        public String BoletinId;
        public String Titulo;
        public String Fecha;
        public boolean Visualizado;
        public List<RutasFichero> Ficheros;
    }
}
