package com.ixvifen.familiasv2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.adapter.TabPagerAdapter;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.data.ChildInfo;
import com.ixvifen.familiasv2.databinding.FragmentChildOptionsBinding;
import com.ixvifen.familiasv2.enums.ChildOptionsMenuEnum;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.interfaces.ContadorListenerId;
import com.ixvifen.familiasv2.interfaces.IContadorListener;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The options of the selected child as tabs, opened on the tab at SELECTED_CHILD_OPTION_KEY. The
 * tabs are the same list, in the same order, that ChildrenFragment shows for that child, so the
 * position it passes names the same option. Tab titles carry the unread count of their module.
 */
public class ChildOptionsFragment extends Fragment implements IContadorListener {

    private FragmentChildOptionsBinding mBinding;
    private LinkedList<String> mOptions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentChildOptionsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        Bundle args = requireArguments();
        String name = args.getString("com.ixvifen.familiasv2.SELECTED_CHILD_NAME");
        String image = args.getString("com.ixvifen.familiasv2.SELECTED_CHILD_IMAGE");
        int selected = args.getInt("com.ixvifen.familiasv2.SELECTED_CHILD_OPTION_KEY", 0);

        mOptions = new LinkedList<>(getChildOptions(context));
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), mOptions.size(), mOptions, context, new ChildInfo(name, image));
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                SPHelper.getInstance(context).setTabSelected(position);
            }
        });
        if (selected >= mOptions.size()) {
            selected = 0;
        }
        mBinding.viewPager.setCurrentItem(selected, false);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);
        SPHelper.getInstance(context).setTabSelected(selected);

        MainActivity activity = (MainActivity) requireActivity();
        activity.mMyToolbar.showKid(true, name, image);
        activity.mMyToolbar.showBackButton(true);
        activity.addContadorListener(this);
        showContadores();
    }

    /**
     * The selected child's own list for rol 4 (custody may reduce it), the user's list otherwise.
     */
    private List<String> getChildOptions(Context context) {
        SPHelper spHelper = SPHelper.getInstance(context);
        if (spHelper.getRol() == 4) {
            for (Map.Entry<Hijos.Usuario, List<String>> entry : ChildrenFragment.getFullOptions(context).entrySet()) {
                if (entry.getKey().PersonaId.equalsIgnoreCase(spHelper.getHijoSeleccionado())) {
                    return entry.getValue();
                }
            }
        }
        return ChildrenFragment.getOptions(context);
    }

    private void showContadores() {
        if (mBinding == null || getContext() == null) {
            return;
        }
        SPHelper spHelper = SPHelper.getInstance(getContext());
        // Counters that arrive after signing out have no user to be shown for.
        if (spHelper.getContexto() == null) {
            return;
        }
        String personaId = spHelper.getRol() == 4 ? spHelper.getHijoSeleccionado() : spHelper.getContexto().Usuario.PersonaId;
        ViewGroup tabStrip = (ViewGroup) mBinding.tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount() && i < mOptions.size(); i++) {
            CharSequence title = mBinding.viewPager.getAdapter().getPageTitle(i);
            NotificacionesEnum notificacion = getNotificacion(mOptions.get(i));
            int contador = notificacion != null ? spHelper.getContadores(personaId, notificacion.getType()) : 0;
            ((TextView) tabStrip.getChildAt(i)).setText(contador > 0 ? title + " (" + contador + ")" : title);
        }
    }

    private static NotificacionesEnum getNotificacion(String option) {
        switch (ChildOptionsMenuEnum.valueOf(option)) {
            case CALIFICACIONES:
                return NotificacionesEnum.CALIFICACIONESNOLEIDAS;
            case INCIDENCIAS:
            case INCIDENCIAS_ARGENTINA:
                return NotificacionesEnum.INCIDENCIASNOLEIDAS;
            case ENTREVISTAS:
                return NotificacionesEnum.ENTREVISTASNOLEIDAS;
            case CIRCULARES:
                return NotificacionesEnum.CIRCULARESNOLEIDAS;
            case AUTORIZACIONES:
                return NotificacionesEnum.AUTORIZACIONESNOLEIDAS;
            case RECIBOS:
            case COMPROBANTES:
            case PAGOS:
                return NotificacionesEnum.RECIBOSNOLEIDOS;
            case ACTIVIDADES:
                return NotificacionesEnum.ACTIVIDADESNOLEIDAS;
            default:
                return null;
        }
    }

    @Override
    public void onDestroyView() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeContadorListener(this);
        }
        mBinding = null;
        super.onDestroyView();
    }

    @Override
    public ContadorListenerId getContadorListenerId() {
        return ContadorListenerId.CHILD_OPTIONS_FRAGMENT;
    }

    @Override
    public void onContadorActualizado() {
        showContadores();
    }
}
