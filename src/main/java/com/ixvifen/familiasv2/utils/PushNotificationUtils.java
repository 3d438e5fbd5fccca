/*
 * Defines the push notification type codes as a StringDef, a matching IntDef of string resource
 * ids for their labels, and a check of whether the user's licences allow a given type.
 * hasPermissions maps each code to one LicenceEnum value through AuthorizationHelper, except
 * interviews, which are accepted under either of two licences.
 */
package com.ixvifen.familiasv2.utils;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.enums.LicenceEnum;

public class PushNotificationUtils {

    /**
     * The annotation lets lint flag a String argument that is not one of these constants; it adds
     * no check at runtime.
     */
    @StringDef({TAGS.INCIDENCIAS, TAGS.BOLETINES, TAGS.AVISOS, TAGS.TAREAS, TAGS.ACTIVIDADES,
            TAGS.CALIFICACIONES, TAGS.CIRCULARES, TAGS.AUTORIZACIONES, TAGS.OBSERVACIONES, TAGS.RECIBOS,
            TAGS.ENTREVISTAS })
    public @interface TAGS {
        String INCIDENCIAS = "U";
        String BOLETINES = "GAB";
        String AVISOS = "CNA";
        String TAREAS = "CNT";
        String ACTIVIDADES = "GEA";
        String CALIFICACIONES = "GAC";
        String CIRCULARES = "CNC";
        String AUTORIZACIONES = "CAU";
        String OBSERVACIONES = "CNR";
        String RECIBOS = "GER";
        String ENTREVISTAS = "CC";
    }
    /**
     * Uses the same member names as TAGS, so TAGS.X pairs with TAGS_RESOURCES_IDS.X as its label
     * resource. Only the shared name links the two; nothing in the code enforces the pairing.
     */
    @IntDef({TAGS_RESOURCES_IDS.INCIDENCIAS, TAGS_RESOURCES_IDS.BOLETINES, TAGS_RESOURCES_IDS.AVISOS,
            TAGS_RESOURCES_IDS.TAREAS, TAGS_RESOURCES_IDS.ACTIVIDADES, TAGS_RESOURCES_IDS.CALIFICACIONES,
            TAGS_RESOURCES_IDS.CIRCULARES, TAGS_RESOURCES_IDS.AUTORIZACIONES, TAGS_RESOURCES_IDS.OBSERVACIONES,
            TAGS_RESOURCES_IDS.RECIBOS, TAGS_RESOURCES_IDS.ENTREVISTAS })
    public @interface TAGS_RESOURCES_IDS {
        int INCIDENCIAS = R.string.tag_incidencias;
        int BOLETINES = R.string.tag_boletines;
        int AVISOS = R.string.tag_avisos;
        int TAREAS = R.string.tag_tareas;
        int ACTIVIDADES = R.string.tag_actividades;
        int CALIFICACIONES = R.string.tag_calificaciones;
        int CIRCULARES = R.string.tag_circulares;
        int AUTORIZACIONES = R.string.tag_autorizaciones;
        int OBSERVACIONES = R.string.tag_observaciones;
        int RECIBOS = R.string.tag_recibos;
        int ENTREVISTAS = R.string.tag_entrevistas;
    }

    /**
     * Any code outside the list falls through to default and yields false. A null type throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static boolean hasPermissions(@PushNotificationUtils.TAGS String type,
                                          Context context) {

        boolean result = false;

        switch (type) {
            case (TAGS.INCIDENCIAS):
                result = AuthorizationHelper.hasPermission(context, LicenceEnum.INCIDENCIAS);
                break;
            case (TAGS.BOLETINES):
                result = AuthorizationHelper.hasPermission(context, LicenceEnum.BOLETINES);
                break;
            case (TAGS.AVISOS):
                result = AuthorizationHelper.hasPermission(context, LicenceEnum.AVISOS);
                break;
            case (TAGS.CIRCULARES):
                result = AuthorizationHelper.hasPermission(context, LicenceEnum.CIRCULARES);
                break;
            case (TAGS.TAREAS):
                result = AuthorizationHelper.hasPermission(context, LicenceEnum.TAREAS);
                break;
            case (TAGS.ACTIVIDADES):
                result = AuthorizationHelper.hasPermission(context, LicenceEnum.ACTIVIDADES);
                break;
            case (TAGS.CALIFICACIONES):
                result = AuthorizationHelper.hasPermission(context, LicenceEnum.CALIFICACIONES);
                break;
            case (TAGS.AUTORIZACIONES):
                result = AuthorizationHelper.hasPermission(context, LicenceEnum.AUTORIZACIONES);
                break;
            case (TAGS.OBSERVACIONES):
                // This code is checked against the OBSERVACIONES_CONDUCTUALES licence rather than
                // one with the tag's own name.
                result = AuthorizationHelper.hasPermission(context, LicenceEnum.OBSERVACIONES_CONDUCTUALES);
                break;
            case (TAGS.RECIBOS):
                result = AuthorizationHelper.hasPermission(context, LicenceEnum.RECIBOS);
                break;
            case (TAGS.ENTREVISTAS):
                // Either licence is enough; with || the second check runs only when the first
                // returns false.
                result = (AuthorizationHelper.hasPermission(context, LicenceEnum.ENTREVISTAS)
                        || AuthorizationHelper.hasPermission(context, LicenceEnum.REUNIONES));
                break;
            default:
                break;
        }

        return result;
    }
}
