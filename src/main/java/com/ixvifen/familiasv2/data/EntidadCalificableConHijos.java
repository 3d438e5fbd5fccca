package com.ixvifen.familiasv2.data;

import com.ixvifen.familiasv2.api.object.Calificaciones;

import java.util.ArrayList;
import java.util.List;

/**
 * A graded entity with the entities that hang from it (EntidadCalificablePadreIndice).
 */
public class EntidadCalificableConHijos {

    public Calificaciones.EntidadCalificable entidadPrincipal;
    public List<Calificaciones.EntidadCalificable> hijos = new ArrayList<>();

    public EntidadCalificableConHijos(Calificaciones.EntidadCalificable entidadPrincipal) {
        this.entidadPrincipal = entidadPrincipal;
    }
}
