/*
 * signedInWith clears SPHelper and builds a Contexto for a user with role 4 and language 1. The
 * user carries the given messaging authorization and licence ids, and the Contexto is stored
 * through LoginHelper.setContexto. The tests then ask AuthorizationHelper whether child-menu
 * options, "my space" options and messaging are allowed.
 */
package com.ixvifen.familiasv2.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.enums.ChildOptionsMenuEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The licences come from the contexto as LoginHelper stores it after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationHelperTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Fetched once per test instance. The licences themselves reach it through the SPHelper passed
     * on each call.
     */
    private final AuthorizationHelper helper = AuthorizationHelper.getInstance(context);

    private SPHelper signedInWith(Boolean autorizaMensajeria, Integer... licences) {
        // Clearing first stops licences or authorization from an earlier call in the same test
        // from carrying over. The messaging test calls this three times.
        SPHelper.getInstance(context).clean();
        Contexto contexto = new Contexto();
        contexto.Usuario = new Contexto.Usuario();
        contexto.Usuario.RolBaseId = 4;
        contexto.Usuario.IdiomaId = 1;
        contexto.Usuario.AutorizaMensajeria = autorizaMensajeria;
        // With no licence arguments the varargs array is empty and the user has no licences at
        // all.
        contexto.Usuario.Permisos = new HashSet<>(Arrays.asList(licences));
        new LoginHelper().setContexto(context, contexto);
        return SPHelper.getInstance(context);
    }

    @Test
    public void anOptionIsAllowedOnlyWithItsLicence() {
        SPHelper sp = signedInWith(true, LicenceEnum.CALIFICACIONES.getType(), LicenceEnum.RECIBOS.getType());

        assertTrue(helper.isAllowedMenuItem(context, ChildOptionsMenuEnum.CALIFICACIONES, sp));
        assertFalse(helper.isAllowedMenuItem(context, ChildOptionsMenuEnum.TAREAS, sp));
        assertTrue(helper.isAllowedMenuItem(MySpaceOptionsEnum.MIS_RECIBOS, sp));
        assertFalse(helper.isAllowedMenuItem(MySpaceOptionsEnum.MIS_PAGOS, sp));
        // hasPermission is static and takes only the context, so it reads the stored licences
        // without the SPHelper argument.
        assertFalse(AuthorizationHelper.hasPermission(context, LicenceEnum.CUMPLEAÑOS));
        // School info is refused when only these two licences are held.
        assertFalse(helper.isAllowedMenuItem(context, ChildOptionsMenuEnum.SCHOOL_INFO, sp));
    }

    @Test
    public void argentinianIncidencesComeWithEitherOfTheirLicences() {
        SPHelper sp = signedInWith(false, LicenceEnum.DISCIPLINARIAS_ARG.getType());

        // The Argentinian disciplinary licence alone is enough for the Argentinian incidences
        // option but does not open the general one.
        assertTrue(helper.isAllowedMenuItem(context, ChildOptionsMenuEnum.INCIDENCIAS_ARGENTINA, sp));
        assertFalse(helper.isAllowedMenuItem(context, ChildOptionsMenuEnum.INCIDENCIAS, sp));
    }

    @Test
    public void messagingNeedsItsLicenceAndTheUsersAuthorization() {
        // A null authorization counts as not authorized, even with the messaging licence.
        SPHelper sp = signedInWith(null, LicenceEnum.ACCESS_TO_MENSAJERIA.getType());
        assertFalse(helper.isAllowedMensajeria(context, sp));
        assertFalse(helper.isAllowedMenuItem(context, ChildOptionsMenuEnum.MENSAJERIA, sp));

        sp = signedInWith(true, LicenceEnum.ACCESS_TO_MENSAJERIA.getType());
        assertTrue(helper.isAllowedMensajeria(context, sp));
        assertTrue(helper.isAllowedMensajeria(MySpaceOptionsEnum.ACCESS_TO_MENSAJERIA, sp));
        // With both licence and authorization, the messaging-specific check allows the option, but
        // the general menu check does not.
        assertFalse(helper.isAllowedMenuItem(MySpaceOptionsEnum.ACCESS_TO_MENSAJERIA, sp));

        sp = signedInWith(true);
        // Authorization without the licence is refused.
        assertFalse(helper.isAllowedMensajeria(context, sp));
    }
}
