package com.ixvifen.familiasv2.utils;

import android.content.Context;

import com.ixvifen.familiasv2.enums.ChildOptionsMenuEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;

import java.util.HashSet;

/**
 * Tells what the signed-in user may see: the licences are the permission ids of the stored
 * contexto (SPHelper.getPermisos). Messaging also needs the user's authorization of it.
 */
public class AuthorizationHelper {

    private static AuthorizationHelper sInstance;

    private AuthorizationHelper() {
    }

    public static synchronized AuthorizationHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AuthorizationHelper();
        }
        return sInstance;
    }

    public static synchronized void clearInstance() {
        sInstance = null;
    }

    public static boolean hasPermission(Context context, LicenceEnum licence) {
        return hasLicence(SPHelper.getInstance(context), licence);
    }

    /**
     * An option of "My space" with a licence of its own; messaging is decided by
     * isAllowedMensajeria.
     */
    public boolean isAllowedMenuItem(MySpaceOptionsEnum option, SPHelper spHelper) {
        return option != MySpaceOptionsEnum.ACCESS_TO_MENSAJERIA && hasLicence(spHelper, option.getLicence());
    }

    /**
     * An option of a child with a licence of its own; the Argentinian incidences come with either
     * of their two licences. Messaging is decided by isAllowedMensajeria.
     */
    public boolean isAllowedMenuItem(Context context, ChildOptionsMenuEnum option, SPHelper spHelper) {
        if (option == ChildOptionsMenuEnum.MENSAJERIA) {
            return false;
        }
        if (option == ChildOptionsMenuEnum.INCIDENCIAS_ARGENTINA) {
            return hasLicence(spHelper, LicenceEnum.INASISTENCIAS_ARG) || hasLicence(spHelper, LicenceEnum.DISCIPLINARIAS_ARG);
        }
        return hasLicence(spHelper, option.getLicence());
    }

    public boolean isAllowedMensajeria(MySpaceOptionsEnum option, SPHelper spHelper) {
        return option == MySpaceOptionsEnum.ACCESS_TO_MENSAJERIA && isAllowedMensajeria(spHelper);
    }

    public boolean isAllowedMensajeria(Context context, SPHelper spHelper) {
        return isAllowedMensajeria(spHelper);
    }

    private static boolean isAllowedMensajeria(SPHelper spHelper) {
        return hasLicence(spHelper, LicenceEnum.ACCESS_TO_MENSAJERIA) && Boolean.TRUE.equals(spHelper.getAutorizationMessage());
    }

    private static boolean hasLicence(SPHelper spHelper, LicenceEnum licence) {
        HashSet<Integer> permisos = spHelper.getPermisos();
        return licence != null && permisos != null && permisos.contains(licence.getType());
    }
}
