/*
 * Checks which options ChildrenFragment offers. Each test stores a made-up Contexto and list of
 * children through SPHelper, then reads ChildrenFragment.getOptions for the user or getFullOptions
 * for each child. Role, licences, school language, and a child's custody and payer flags decide
 * the lists.
 */
package com.ixvifen.familiasv2.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.utils.LoginHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which options a child (or a user of another role) gets, as ChildrenFragment lists them and ChildOptionsFragment tabs them. */
@RunWith(RobolectricTestRunner.class)
public class ChildOptionsRulesTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Clears SPHelper, then saves a Contexto with the given role and school language. The user
     * language is fixed at 1 and messaging is authorised. The permissions are the type of each
     * licence, with duplicates collapsed.
     */
    private void signedIn(int rol, int schoolLanguage, LicenceEnum... licences) {
        SPHelper.getInstance(context).clean();
        Contexto contexto = new Contexto();
        contexto.Usuario = new Contexto.Usuario();
        contexto.Usuario.RolBaseId = rol;
        contexto.Usuario.IdiomaId = 1;
        contexto.Usuario.AutorizaMensajeria = true;
        contexto.Usuario.Permisos = Arrays.stream(licences).map(LicenceEnum::getType).collect(Collectors.toCollection(HashSet::new));
        contexto.Colegio = new Contexto.Colegio();
        contexto.Colegio.IdiomaId = schoolLanguage;
        new LoginHelper().setContexto(context, contexto);
    }

    /**
     * Custody is a Boolean so a test can leave it null.
     */
    private static Hijos.Usuario child(String id, Boolean custody, boolean payer) {
        Hijos.Usuario child = new Hijos.Usuario();
        child.PersonaId = id;
        child.TieneGuardiaYCustodia = custody;
        child.Pagador = payer;
        return child;
    }

    private List<List<String>> optionsPerChild(Hijos.Usuario... children) {
        Hijos hijos = new Hijos();
        hijos.Value = Arrays.asList(children);
        SPHelper.getInstance(context).setHijos(hijos);
        // The children are saved first, because getFullOptions reads them from SPHelper. The
        // values are compared in the order the children were given.
        return new ArrayList<>(ChildrenFragment.getFullOptions(context).values());
    }

    @Test
    public void aParentGetsALicensedOptionsButNotMeetingsAndTheIncidencesOfTheSchoolsCountry() {
        LicenceEnum[] licences = {LicenceEnum.CALIFICACIONES, LicenceEnum.INCIDENCIAS, LicenceEnum.INASISTENCIAS_ARG,
                LicenceEnum.REUNIONES, LicenceEnum.CUMPLEAÑOS, LicenceEnum.ACCESS_TO_MENSAJERIA};
        // Role 4 keeps only CALIFICACIONES and an incidence option. REUNIONES, CUMPLEAÑOS and
        // messaging are dropped. School language 8 turns INCIDENCIAS into INCIDENCIAS_ARGENTINA.
        signedIn(4, 1, licences);
        assertEquals(List.of("CALIFICACIONES", "INCIDENCIAS"), ChildrenFragment.getOptions(context));
        signedIn(4, 8, licences);
        assertEquals(List.of("CALIFICACIONES", "INCIDENCIAS_ARGENTINA"), ChildrenFragment.getOptions(context));
    }

    @Test
    public void otherRolesGetMeetingsBirthdaysMessagingAndAlwaysTheSchoolInfo() {
        signedIn(3, 1, LicenceEnum.AVISOS, LicenceEnum.REUNIONES, LicenceEnum.CUMPLEAÑOS, LicenceEnum.ACCESS_TO_MENSAJERIA);
        // Role 3 always ends with SCHOOL_INFO, even with no licences.
        assertEquals(List.of("AVISOS", "REUNIONES", "CUMPLEANNOS", "MENSAJERIA", "SCHOOL_INFO"), ChildrenFragment.getOptions(context));
        signedIn(3, 1);
        assertEquals(List.of("SCHOOL_INFO"), ChildrenFragment.getOptions(context));
    }

    @Test
    public void aChildWithoutCustodyLosesActivitiesAuthorizationsAndBillsUnlessPayerInSpain() {
        LicenceEnum[] licences = {LicenceEnum.AVISOS, LicenceEnum.AUTORIZACIONES, LicenceEnum.ACTIVIDADES, LicenceEnum.RECIBOS};
        List<String> all = List.of("AVISOS", "AUTORIZACIONES", "ACTIVIDADES", "RECIBOS");
        signedIn(4, 1, licences);
        // With school language 1: A, with custody, gets all four options. B, a payer without
        // custody, keeps AVISOS and RECIBOS. C keeps only AVISOS. D, whose custody is null, gets
        // all four like A.
        assertEquals(List.of(all, List.of("AVISOS", "RECIBOS"), List.of("AVISOS"), all),
                optionsPerChild(child("A", true, false), child("B", false, true), child("C", false, false), child("D", null, false)));
        signedIn(4, 7, licences);
        // With school language 7, payer B loses RECIBOS as well.
        assertEquals(List.of(List.of("AVISOS")), optionsPerChild(child("B", false, true)));
    }
}
