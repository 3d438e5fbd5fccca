/*
 * Supplies the tabs of a child's section pager. Each position maps through an ordered list of
 * enum-name identifiers to a freshly built fragment and a title. getItem and getPageTitle both
 * index the same list, so the order of the identifiers is the tab order. The school-info title and
 * the receipts and payments screens read the stored school context from SPHelper. The interviews
 * tab is the only one given arguments from the selected child, and identifiers with no matching
 * screen fall back to a placeholder fragment.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvifen.familiasv2.data.ChildInfo;
import com.ixvifen.familiasv2.enums.ChildOptionsMenuEnum;
import com.ixvifen.familiasv2.fragment.FakeFragment;
import com.ixvifen.familiasv2.fragment.tabPager.ActivityFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.AuthorizationFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.AvisosFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.BillFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.BirthdayFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.BoletinesFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.CircularesFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.ComprobanteFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.IncidencesFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.InterviewFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.MarkFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.MeetingFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.MensualidadesFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.ObservationsFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.PagoCLFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.PagoMxFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.ScheduleFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.TaskFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.schoolInfo.SchoolInfoFragment;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.util.LinkedList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Enum constant names in tab order; page n of the pager reads element n.
     */
    private LinkedList<String> mTabIdentifiers;
    private Context mContext;
    /**
     * Returned as the page count without checking the list, so it must not exceed
     * mTabIdentifiers.size(), or getItem and getPageTitle throw IndexOutOfBoundsException for the
     * last positions.
     */
    private int mNumOfTabs;
    /**
     * Read only when building the interviews tab, which dereferences it, so it must be non-null
     * whenever that tab is present.
     */
    private ChildInfo selectedChildInfo;

    public TabPagerAdapter(FragmentManager fm, int NumOfTabs, LinkedList<String> tabIdentifiers, Context context, ChildInfo selectedChildInfo) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.mTabIdentifiers = tabIdentifiers;
        this.mContext = context;
        this.selectedChildInfo = selectedChildInfo;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this when a page needs a new fragment, so every call
        // builds a new instance instead of reusing one.
        String identifier = mTabIdentifiers.get(position);
        return getFragment(identifier);
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String identifier = mTabIdentifiers.get(position);
        // valueOf throws IllegalArgumentException for any identifier that is not an enum constant
        // name, so unlike getFragment there is no fallback here. The school-info tab shows the
        // stored school's name, and every other tab shows the string resource given by its
        // constant's short name.
        if (ChildOptionsMenuEnum.valueOf(identifier) == ChildOptionsMenuEnum.SCHOOL_INFO)
            return SPHelper.getInstance(mContext).getContexto().Colegio.Nombre;
        return mContext.getResources().getString(ChildOptionsMenuEnum.valueOf(identifier).getShortName());
    }

    private Fragment getFragment(String identifier){
        // Identifiers are matched by exact, case-sensitive comparison with enum names, and both
        // incidence constants open the same screen.
        if (identifier.equals(ChildOptionsMenuEnum.INCIDENCIAS.name()) ||
                identifier.equals(ChildOptionsMenuEnum.INCIDENCIAS_ARGENTINA.name())){
            return new IncidencesFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.HORARIO.name())) {
            return new ScheduleFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.AVISOS.name())) {
            return new AvisosFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.BOLETINES.name())) {
            return new BoletinesFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.CIRCULARES.name())) {
            return new CircularesFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.AUTORIZACIONES.name())) {
            return new AuthorizationFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.ACTIVIDADES.name())) {
            return new ActivityFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.RECIBOS.name())) {
            // Variante must be non-null here. A case-insensitive match of BRASIL, such as
            // "Brasil", gives the monthly-fees screen, and any other value gives the bill screen.
            String variant = SPHelper.getInstance(mContext).getContexto().Colegio.Variante;
            if (variant.equalsIgnoreCase("BRASIL"))
                return new MensualidadesFragment_();
            else
                return new BillFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.COMPROBANTES.name())) {
            return new ComprobanteFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.PAGOS.name())) {
            // Same lookup as for receipts: CHILE in any letter case selects the Chile payment
            // screen, and anything else selects the Mexico one.
            String variant = SPHelper.getInstance(mContext).getContexto().Colegio.Variante;
            if (variant.equalsIgnoreCase("CHILE"))
                return new PagoCLFragment_();
            else
                return new PagoMxFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.CALIFICACIONES.name())) {
            return new MarkFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.TAREAS.name())) {
            return new TaskFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.ENTREVISTAS.name())) {
            Fragment interviewFragment = new InterviewFragment_();
            // The child's name and image path reach the interview screen as string arguments under
            // these fully qualified keys.
            Bundle b = new Bundle();
            b.putString("com.ixvifen.familiasv2.SELECTED_CHILD_NAME", selectedChildInfo.getName());
            b.putString("com.ixvifen.familiasv2.SELECTED_CHILD_IMAGE", selectedChildInfo.getImagePath());
            interviewFragment.setArguments(b);
            return interviewFragment;
        }
        if (identifier.equals(ChildOptionsMenuEnum.CUMPLEANNOS.name())) {
            return new BirthdayFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.REUNIONES.name())) {
            return new MeetingFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.OBSERVACIONES.name())) {
            return new ObservationsFragment_();
        }
        if (identifier.equals(ChildOptionsMenuEnum.SCHOOL_INFO.name())) {
            return new SchoolInfoFragment();
        }
        // Reached for any identifier that no branch above matched; the placeholder receives the
        // identifier itself as its name argument.
        FakeFragment fakeFragment = new FakeFragment();
        Bundle b = new Bundle();
        b.putString("com.ixvifen.familiasv2.FRAGMENT_NAME_KEY", identifier);
        fakeFragment.setArguments(b);
        return fakeFragment;
    }

}
