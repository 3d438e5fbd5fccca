/*
 * Holds a named calendar span with its days, each flagging whether it is a holiday and giving a
 * description.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Calendario {

    public String Nombre;
    public String FechaInicio;
    public String FechaFin;
    public List<Dia> Dias;

    public static class Dia {
        public String Fecha;
        public boolean EsFestivo;
        public String DescripcionFestivo;
    }
}
