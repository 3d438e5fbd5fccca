/*
 * Holds a page of circulars; each records in VisualizadoPorElUsuario whether the user has seen it,
 * and lists its files.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Circulares {

    public List<Circular> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Circular {
        public String CircularId;
        public boolean VisualizadoPorElUsuario;
        public String Titulo;
        public String Fecha;
        public List<RutasFichero> Ficheros;
    }
}
