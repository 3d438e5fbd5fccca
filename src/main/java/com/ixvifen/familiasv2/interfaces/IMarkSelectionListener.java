/*
 * Click callback receiving a Calificaciones.EntidadCalificable item together with its int
 * position.
 */
package com.ixvifen.familiasv2.interfaces;

import com.ixvifen.familiasv2.api.object.Calificaciones;

public interface IMarkSelectionListener {
    void onItemClick(Calificaciones.EntidadCalificable entidadCalificable, int position);
}
