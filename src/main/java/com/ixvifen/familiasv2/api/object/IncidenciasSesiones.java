/*
 * Holds a list of Horarios.Materia entries under Value.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class IncidenciasSesiones {

    public List<Horarios.Materia> Value;
}
