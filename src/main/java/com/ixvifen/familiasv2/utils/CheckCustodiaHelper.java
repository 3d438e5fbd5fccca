package com.ixvifen.familiasv2.utils;

import android.content.Context;

import com.ixvifen.familiasv2.api.object.Hijos;

public class CheckCustodiaHelper {

    /**
     * A parent (rol 4) may act for the selected child only with guardia y custodia of that child;
     * a flag the server does not send counts as custody. Other roles act for themselves.
     */
    public static boolean checkCustodia(Context context) {
        SPHelper spHelper = SPHelper.getInstance(context);
        if (spHelper.getRol() != 4) {
            return true;
        }
        Hijos hijos = spHelper.getHijos();
        String hijoSeleccionado = spHelper.getHijoSeleccionado();
        if (hijos != null && hijos.Value != null) {
            for (Hijos.Usuario hijo : hijos.Value) {
                if (hijo.PersonaId != null && hijo.PersonaId.equalsIgnoreCase(hijoSeleccionado)) {
                    return hijo.TieneGuardiaYCustodia == null || hijo.TieneGuardiaYCustodia;
                }
            }
        }
        return false;
    }
}
