/*
 * Holds a page of notices, a list of day strings in Dias, and a status body whose Visualizado
 * starts true.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Avisos {

    public List<Aviso> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Aviso {
        public String AvisoId;
        public String Tipo;
        public String Asunto;
        public String Cuerpo;
        public String Fecha;
        public String Remitente;
        public boolean Visualizado;
        public List<RutasFichero> Ficheros;
    }

    public static class Dias {
        public List<String> Dias;
    }

    /**
     * Non-static inner class, so it is created through an Avisos instance.
     */
    public class AvisMsg {
        public boolean Visualizado = true;
    }
}
