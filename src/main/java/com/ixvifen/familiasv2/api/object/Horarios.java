/*
 * Holds schedule slots with start and end, subject name, teacher, room and a break flag;
 * IncidenciasSesiones reuses Materia.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Horarios {

    public List<Materia> Value;

    public static class Materia {
        public String FechaInicio;
        public String FechaFin;
        public String Nombre;
        public String Profesor;
        public String Aula;
        public boolean EsRecreo;
    }
}
