/*
 * Shows the children panel of the main screen and sends the user from it to per-child option
 * screens. Depending on the stored role, afterViews fills either an expandable list whose groups
 * are the stored children and whose rows are each child's option names (role 4), or a flat list of
 * option names for the logged-in user. getOptions and getFullOptions build those name lists from
 * ChildOptionsMenuEnum and authorization checks, and a row's position becomes the option key
 * passed to ChildOptionsFragment. The fragment registers with MainActivity for counter updates and
 * unregisters whenever it navigates away. It also opens the module named by a pending push
 * notification and runs startup checks: password expiry, legal terms, banner, congratulations and
 * emotional climate.
 */
package com.ixvifen.familiasv2.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.activities.emotionalClimate.EmotionalClimateActivity;
import com.ixvifen.familiasv2.adapter.ChildListAdapter;
import com.ixvifen.familiasv2.adapter.ChildrenExpandableListAdapter;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.analytics.contracts.Categories;
import com.ixvifen.familiasv2.analytics.contracts.Event;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.DatosPublicosHelper;
import com.ixvifen.familiasv2.api.object.Congratulations;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.api.object.emotionalClimate.EmotionalClimateModel;
import com.ixvifen.familiasv2.enums.ChildOptionsMenuEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;
import com.ixvifen.familiasv2.fragment.congratulations.CongratulationsFragment;
import com.ixvifen.familiasv2.fragment.login.PrivacityPolicityFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.PrimaryFragment;
import com.ixvifen.familiasv2.interfaces.ContadorListenerId;
import com.ixvifen.familiasv2.interfaces.IContadorListener;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.FragmentNavigationHelper;
import com.ixvifen.familiasv2.utils.IdiomaHelper;
import com.ixvifen.familiasv2.utils.LoginHelper;
import com.ixvifen.familiasv2.utils.MensajeriaSendDataHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.utils.SPHelperUrl;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;
import com.ixvifen.familiasv2.widget.MyToolbar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to its own two lists, to MainActivity's counter updates and to pull-to-refresh. mList,
 * mExpandableList and mSwipe are used in afterViews without null checks, so they must be bound
 * before it runs.
 */
public class ChildrenFragment extends PrimaryFragment
        implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupExpandListener, AdapterView.OnItemClickListener, IContadorListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Index of the group currently expanded, -1 when none. onGroupExpand uses it to close the
     * previous group, and the notification path sets it before expanding a group itself.
     */
    private int previousGroup = -1;

    private ChildListAdapter mChildListAdapter;
    private ChildrenExpandableListAdapter mChildrenExpandableListAdapter;
    /**
     * Kept so onDestroy can cancel a counter download that is still running.
     */
    private AsyncTask<Void, Void, Void> mContadoresTask;
    /**
     * Emotional climate settings from the server, cached so configureEmotionalClimate calls the
     * API only while this is null.
     */
    private EmotionalClimateModel ecConfig;

    public SwipeRefreshLayout mSwipe;
    public ExpandableListView mExpandableList;
    public ListView mList;

    /**
     * The adapter actually set on mExpandableList. Groups are read through it in onChildClick, and
     * it is notified along with the adapter it wraps.
     */
    private WrapperExpandableListAdapter mWrapperAdapter;
    /**
     * Account name forwarded to EmotionalClimateActivity, set in afterViews just before
     * configureEmotionalClimate so it is in place if that activity opens at once.
     */
    private String userName;

    public CardView cardView;
    public Button btnEc;
    public ImageButton closeBannerImageButton;


    /**
     * Wires the screen once the views are bound. Role 4 gets the expandable children list; any
     * other role gets the flat option list, the user's name and photo in the toolbar when all are
     * present, congratulations and emotional climate. Both branches then register for
     * pull-to-refresh and counter updates, act on any pending push notification, and run the
     * password, legal terms and banner checks in that order.
     */
    public void afterViews() {
        MyToolbar toolbar = (MyToolbar) requireActivity().findViewById(R.id.toolbar);

        SPHelper spHelper = SPHelper.getInstance(getContext());
        // Clears the remembered tab name each time this panel is built.
        spHelper.setLastTabName(null);

        if (spHelper.getRol() == 4) {
            mList.setVisibility(View.GONE);
            mExpandableList.setVisibility(View.VISIBLE);
            // Lista desplegable con las opciones de cada hijo
            mExpandableList.setOnChildClickListener(this);
            mExpandableList.setOnGroupExpandListener(this);

            // getFullOptions returns a child-to-options map in stored order, so group position N
            // is the Nth stored child.
            mChildrenExpandableListAdapter = new ChildrenExpandableListAdapter(getFullOptions(getContext()), getContext());
            mWrapperAdapter = new WrapperExpandableListAdapter(mChildrenExpandableListAdapter);

            mExpandableList.setAdapter(mWrapperAdapter);

            sendUniversalAnalytics(Screens.MIS_HIJOS.getScreenName());

        } else {
            if (spHelper.getContexto() != null &&
                    spHelper.getContexto().Usuario != null &&
                    spHelper.getContexto().Usuario.Nombre != null &&
                    spHelper.getContexto().Usuario.UrlFoto != null) {
                toolbar.showKid(true, spHelper.getContexto().Usuario.Nombre, spHelper.getContexto().Usuario.UrlFoto);
            }

            mExpandableList.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);

            mList.setOnItemClickListener(this);

            List<String> options = getOptions(getContext());

            mChildListAdapter = new ChildListAdapter(options, getContext());
            mList.setAdapter(mChildListAdapter);

            sendUniversalAnalytics(Screens.PANEL_HIJO.getScreenName());

            showCongratulations();
            // Must be set before configureEmotionalClimate, which may open
            // EmotionalClimateActivity with this name straight away.
            userName = spHelper.getContexto().Usuario.UsuarioNombre;
            configureEmotionalClimate();
        }

        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        ((MainActivity) requireContext()).addContadorListener(this);

        // A pending notification is held in the SMNotificationModel singleton until removeInstance
        // clears it.
        if (SMNotificationModel.getInstance() != null) {
            navigateToPushNotificationModule(spHelper);
        }

        showExpirationPaswwordCountDownAlert();
        showLegalTermsIfNeeded();
        loadBannerIfNeeded();
    }

    /**
     * Opens the child option screen that matches a pending notification's module. For role 4 it
     * finds the notification's child by PersonaId (case-insensitive) among stored children,
     * selects and expands that group, and uses the option list built for that child. For other
     * roles it uses the flat list and the logged-in user's name and photo. A missing notification,
     * no children, or a module not among the options discards the notification without navigating.
     */
    private void navigateToPushNotificationModule(SPHelper spHelper) {
        SMNotification notification = SMNotificationModel.getInstance().getNotification();
        if (notification == null) {
            SMNotificationModel.removeInstance();
            return;
        }

        LinkedHashMap<Hijos.Usuario, List<String>> hijosYOpciones = getFullOptions(getContext());

        int positionOfNotificationModule = 0;

        if (spHelper.getRol() == 4) {
            List<Hijos.Usuario> hijos = spHelper.getHijos()!= null && spHelper.getHijos().Value != null ? spHelper.getHijos().Value : null;

            if (hijos == null || hijos.isEmpty()) {
                SMNotificationModel.removeInstance();
                return;
            }

            Hijos.Usuario child = null;
            // Starts at -1 and is incremented before each comparison, so when the child at index 2
            // matches it holds 2.
            int groupPosition = -1;
            String childId = notification.getHijoId();

            for (Hijos.Usuario child1 : hijos) {
                groupPosition++;
                if (child1.PersonaId.equalsIgnoreCase(childId)) {
                    child = child1;
                    break;
                }
            }

            // If no stored child matches, nothing opens, and only the item-id check below decides
            // whether the notification is kept.
            if (child != null) {
                SPHelper.getInstance(getContext()).setHijoSeleccionado(notification.getHijoId());
                previousGroup = groupPosition;
                mExpandableList.expandGroup(groupPosition);

                // Searched by PersonaId rather than by group index because custody rules can give
                // each child a different list.
                List<String> options = null;
                for (Map.Entry<Hijos.Usuario, List<String>> entry : hijosYOpciones.entrySet()) {
                    if (entry.getKey().PersonaId.equalsIgnoreCase(notification.getHijoId())) {
                        options = entry.getValue();
                        break;
                    }
                }

                // If no entry matches, the position stays 0 and the first option opens.
                if (options != null) {
                    positionOfNotificationModule = getPositionOfNotificationModule(options, notification.getModuloId());
                }

                if (positionOfNotificationModule < 0) {
                    SMNotificationModel.removeInstance();
                    return;
                }

                setChildOptionFragment(positionOfNotificationModule, child.Nombre, child.RutaFoto);
            }

        } else {
            List<String> options = getOptions(getContext());

            positionOfNotificationModule = getPositionOfNotificationModule(options, notification.getModuloId());

            if (positionOfNotificationModule < 0) {
                SMNotificationModel.removeInstance();
                return;
            }

            Contexto.Usuario user = spHelper.getContexto().Usuario;
            // Falls back to an empty name and a null image when the stored context has no user.
            String childName = user != null ? user.Nombre : "";
            String childImage = user != null ? user.UrlFoto : null;

            setChildOptionFragment(positionOfNotificationModule, childName, childImage);
        }

        // Solo se descarta la notificación si no apunta a un elemento concreto
        if (notification.getItemId() == null || notification.getItemId().isEmpty()) {
            SMNotificationModel.removeInstance();
        }
    }

    /**
     * Opens ChildOptionsFragment in the main container, added to the back stack, with the option
     * position, name and photo under the same keys used by onChildClick and onItemClick. It then
     * stops listening for counters because this panel is being replaced.
     */
    private void setChildOptionFragment(int childOptionKey, String childName, String childImage) {
        ChildOptionsFragment fragment = new ChildOptionsFragment();
        Bundle args = new Bundle();
        args.putInt("com.ixvifen.familiasv2.SELECTED_CHILD_OPTION_KEY", childOptionKey);
        args.putString("com.ixvifen.familiasv2.SELECTED_CHILD_NAME", childName);
        args.putString("com.ixvifen.familiasv2.SELECTED_CHILD_IMAGE", childImage);
        fragment.setArguments(args);

        FragmentNavigationHelper.setFragment(getActivity(), fragment, R.id.fl_main_activity_container, true);
        unregisterAsListener();
    }

    /**
     * Maps a notification module id to the index of its option name in the given list. indexOf
     * yields -1 when the option is absent, which callers treat as "discard". Some ids try
     * alternatives in order: 46 tries INCIDENCIAS then INCIDENCIAS_ARGENTINA, and 90 tries
     * RECIBOS, COMPROBANTES, then PAGOS. An id not listed leaves the result at 0, so the first
     * option opens. Example: module 57 with options [CALIFICACIONES, AUTORIZACIONES] returns 1.
     */
    private int getPositionOfNotificationModule(List<String> options, int moduloId) {
        int positionOfNotificationModule = 0;
        switch (moduloId) {
            case 31:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.CALIFICACIONES.name());
                break;
            case 165:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.OBSERVACIONES.name());
                break;
            case 46:
            
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.INCIDENCIAS.name());
                if (positionOfNotificationModule < 0) {
                    positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.INCIDENCIAS_ARGENTINA.name());
                }
                break;

            case 57:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.AUTORIZACIONES.name());
                break;

            case 50:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.CIRCULARES.name());
                break;


            case 49:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.ENTREVISTAS.name());
                break;

            case 70:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.AVISOS.name());
                break;

            case 48:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.REUNIONES.name());
                break;

            case 37:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.BOLETINES.name());
                break;

            case 90:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.RECIBOS.name());
                if (positionOfNotificationModule < 0) {
                    positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.COMPROBANTES.name());
                }
                if (positionOfNotificationModule < 0) {
                    positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.PAGOS.name());
                }
                break;

            case 91:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.ACTIVIDADES.name());
                break;

            case 93:
                positionOfNotificationModule = options.indexOf(ChildOptionsMenuEnum.TAREAS.name());
                break;

            default:
                //Caso para el resto
        }
        return positionOfNotificationModule;
    }

    /**
     * Builds, for each stored child in stored order, the option names to show under it. A child
     * whose TieneGuardiaYCustodia is explicitly false gets the reduced list from
     * getOptionsForGuardiayCustodia when that list is non-empty. All others (true, null, or an
     * empty reduced list) share the single list from getOptions. Returns an empty map when there
     * are no stored children.
     */
    static LinkedHashMap<Hijos.Usuario, List<String>> getFullOptions(Context context) {
        List<String> options = getOptions(context);
        SPHelper spHelper = SPHelper.getInstance(context);

        // Null when the stored children object or its Value is missing, and then handled like an
        // empty list.
        List<Hijos.Usuario> hijos = spHelper.getHijos()!= null && spHelper.getHijos().Value != null ? spHelper.getHijos().Value : null;
        List<String> specificOptions;
        LinkedHashMap<Hijos.Usuario, List<String>> fullOptions = new LinkedHashMap<>();

        if (hijos != null && !hijos.isEmpty()) {
            for (Hijos.Usuario user: hijos) {
                // Computed for every child, but only used for children without custody.
                specificOptions = getOptionsForGuardiayCustodia(context, options, user);

                if ((user.TieneGuardiaYCustodia != null &&
                                !user.TieneGuardiaYCustodia &&
                                specificOptions != null &&
                                !specificOptions.isEmpty() &&
                                specificOptions.size() > 0)) {
                    fullOptions.put(user, specificOptions);
                } else {
                    fullOptions.put(user, options);
                }
            }
        }

        return fullOptions;
    }

    /**
     * Copies the options so the shared list is left untouched, then drops ACTIVIDADES and
     * AUTORIZACIONES. RECIBOS is also dropped outside Spain, and in Spain when the child is not
     * the payer and TieneGuardiaYCustodia is false. Example: a Spanish child with Pagador true
     * keeps RECIBOS; the same child with Pagador false and no custody loses it.
     */
    private static List<String> getOptionsForGuardiayCustodia(Context context, List<String> options, Hijos.Usuario child) {
        List<String> specificOptions = new ArrayList<>(options);
        specificOptions.remove(ChildOptionsMenuEnum.ACTIVIDADES.name());
        specificOptions.remove(ChildOptionsMenuEnum.AUTORIZACIONES.name());

        boolean isSpainCentro = IdiomaHelper.isSpain(context);

        if ((isSpainCentro && child.Pagador == false && Boolean.FALSE.equals(child.TieneGuardiaYCustodia)) || !isSpainCentro) {
            specificOptions.remove(ChildOptionsMenuEnum.RECIBOS.name());
        }

        return specificOptions;
    }

    /**
     * Returns enum constant names in declaration order, filtered by role, authorization and
     * country. Positions in this list are the option keys handed to ChildOptionsFragment. For
     * roles other than 4, SCHOOL_INFO is always added, and CUMPLEANNOS and MENSAJERIA are added
     * when their own check passes. Every other item, and those two when that check fails, must
     * pass isAllowedMenuItem. Role 4 never gets REUNIONES or CUMPLEANNOS.
     */
    static List<String> getOptions(Context context) {

        SPHelper spHelper = SPHelper.getInstance(context);
        int rol = spHelper.getRol();

        List<String> options = new ArrayList<>();
        for (ChildOptionsMenuEnum item : ChildOptionsMenuEnum.values()) {
            if (rol != 4 &&
                    ((item.name().equals(ChildOptionsMenuEnum.CUMPLEANNOS.name()) &&
                            AuthorizationHelper.getInstance(context).isAllowedMenuItem(context, item, spHelper)) ||
                            (item.name().equals(ChildOptionsMenuEnum.MENSAJERIA.name()) &&
                                    AuthorizationHelper.getInstance(context).isAllowedMensajeria(context, spHelper)) ||
                            item.name().equals(ChildOptionsMenuEnum.SCHOOL_INFO.name()))) {
                options.add(item.name());
            } else if (AuthorizationHelper.getInstance(context).isAllowedMenuItem(context, item, spHelper) &&
                    ((!item.name().equals(ChildOptionsMenuEnum.REUNIONES.name()) &&
                            !item.name().equals(ChildOptionsMenuEnum.CUMPLEANNOS.name())) ||
                            (item.name().equals(ChildOptionsMenuEnum.REUNIONES.name()) && rol != 4))) {
                // At most one incidents entry survives: INCIDENCIAS, or INCIDENCIAS_ARGENTINA when
                // IdiomaHelper.isArgentina is true. Every other allowed item passes unchanged.
                boolean isIncidenciaArg = IdiomaHelper.isArgentina(context);

                boolean otherThanIncidencia = !item.name().equals(ChildOptionsMenuEnum.INCIDENCIAS_ARGENTINA.name()) && !item.name().equals(ChildOptionsMenuEnum.INCIDENCIAS.name());

                boolean validIncidenciaOption = ((item.name().equals(ChildOptionsMenuEnum.INCIDENCIAS.name()) && !isIncidenciaArg) ||
                        (item.name().equals(ChildOptionsMenuEnum.INCIDENCIAS_ARGENTINA.name()) && isIncidenciaArg));

                if (otherThanIncidencia || validIncidenciaOption) {
                    options.add(item.name());
                }
            }
        }

        return options;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, int childPosition, long id) {
        Hijos.Usuario grupo;
        try {
            grupo = (Hijos.Usuario) mWrapperAdapter.getGroup(groupPosition);
        } catch (Exception e) {
            grupo = SPHelper.getInstance(getContext()).getHijos().Value.get(groupPosition);
        }
        SPHelper.getInstance(getContext()).setHijoSeleccionado(grupo.PersonaId);

        ChildOptionsFragment childOptionsFragment = new ChildOptionsFragment();
        Bundle args = new Bundle();
        args.putInt("com.ixvifen.familiasv2.SELECTED_CHILD_OPTION_KEY", childPosition);
        args.putString("com.ixvifen.familiasv2.SELECTED_CHILD_NAME", grupo.Nombre);
        args.putString("com.ixvifen.familiasv2.SELECTED_CHILD_IMAGE", grupo.RutaFoto);
        childOptionsFragment.setArguments(args);

        FragmentNavigationHelper.setFragment(getActivity(), childOptionsFragment, R.id.fl_main_activity_container, true);
        unregisterAsListener();
        return false;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Solo queda desplegado un grupo a la vez
        if (groupPosition != previousGroup)
            mExpandableList.collapseGroup(previousGroup);
        // Recorded after collapsing so the next expansion knows which group to close.
        previousGroup = groupPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Contexto contexto = SPHelper.getInstance(getContext()).getContexto();

        if (((String) adapterView.getItemAtPosition(position)).equalsIgnoreCase("MENSAJERIA")) {
            PackageManager manager = getContext().getPackageManager();

            // PackageManager returns null here when the package is not installed or has no
            // launcher activity.
            Intent mpIntent = manager.getLaunchIntentForPackage("com.smeducamos.Educhat");


            if (mpIntent != null) {
                MensajeriaSendDataHelper mrsdh = new MensajeriaSendDataHelper();
                Intent mensajeriaIntent = mrsdh.getIntentForMensajeria("com.smeducamos.Educhat", getContext());

                // A failed start is printed and swallowed, leaving the user on this panel.
                try {
                    getContext().startActivity(mensajeriaIntent);
                } catch (Exception e) {
                    System.out.println("Se ha producido un error al abrir la app de mensajeria");
                }
            } else {
                Intent mensajeriaIntent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.smeducamos.Educhat"));

                getContext().startActivity(mensajeriaIntent);
            }

        } else {
            ChildOptionsFragment childOptionsFragment = new ChildOptionsFragment();
            Bundle args = new Bundle();
            args.putInt("com.ixvifen.familiasv2.SELECTED_CHILD_OPTION_KEY", position);
            args.putString("com.ixvifen.familiasv2.SELECTED_CHILD_NAME", contexto != null && contexto.Usuario != null ? contexto.Usuario.Nombre : "");
            args.putString("com.ixvifen.familiasv2.SELECTED_CHILD_IMAGE", contexto != null && contexto.Usuario != null ? contexto.Usuario.UrlFoto : "");
            childOptionsFragment.setArguments(args);

            FragmentNavigationHelper.setFragment(getActivity(), childOptionsFragment, R.id.fl_main_activity_container, true);
            unregisterAsListener();
        }
    }

    @Override
    public void onContadorActualizado() {
        if (mChildrenExpandableListAdapter != null && mWrapperAdapter != null) {
            mChildrenExpandableListAdapter.notifyDataSetChanged();
            mWrapperAdapter.notifyDataSetChanged();
        }

        if (mChildListAdapter != null) {
            mChildListAdapter.notifyDataSetChanged();
        }

        if (mSwipe != null && isLoading) {
            mSwipe.setRefreshing(false);
            isLoading = false;
        }
    }

    @Override
    public ContadorListenerId getContadorListenerId() {
        return ContadorListenerId.CHILDREN_FRAGMENT;
    }

    /**
     * getActivity can be null once the fragment is detached, so removal is skipped then; any
     * exception from the cast or the removal is swallowed.
     */
    private void unregisterAsListener() {
        try {
            final MainActivity mainActivity = (MainActivity) getActivity();

            if(mainActivity != null) {
                mainActivity.removeContadorListener(this);
            }
        } catch (Exception e){}
    }

    /**
     * Records a screen view. Exceptions are swallowed so analytics cannot break the panel.
     */
    private void sendUniversalAnalytics(String screenName) {
        try {
            AnalyticsManager analyticsManager = AnalyticsManager.Companion.getInstance();
            analyticsManager.setScreenName(requireContext(), screenName, screenName);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        // Sets the toolbar title on every resume, including when the user comes back here from the
        // back stack.
        super.onResume();

        if (getContext() != null && getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showToolbarTitle(getResources().getString(MySpaceOptionsEnum.MIS_HIJOS.getText()));
        }
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;

            mContadoresTask = new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    new LoginHelper().downloadContadores(getContext());

                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                    if (mSwipe != null && isLoading) {
                        mSwipe.setRefreshing(false);
                        isLoading = false;
                    }

                    ((MainActivity) getContext()).updateContadores();
                }
            };

            mContadoresTask.execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the background thread and makes AsyncTask call onCancelled
        // instead of onPostExecute.
        if (mContadoresTask != null && !mContadoresTask.isCancelled()) {
            try {
                mContadoresTask.cancel(true);
            } catch (Exception e) {
            }
        }
    }

    private void loadBannerIfNeeded() {
        Context context = getContext();

        // The banner and its click handlers are only set up when the helper reports it should be
        // shown and the view still exists. Closing it is stored through setDidUserDismissBanner.
        DatosPublicosHelper.shouldShowBanner(context, shouldShow -> {
            if (shouldShow && cardView != null) {
                cardView.setVisibility(View.VISIBLE);
                cardView.setOnClickListener(view -> {
                    openBannerURL();
                    AnalyticsManager.Companion.getInstance().trackEvent(Event.BANNER_PULSADO);
                });

                closeBannerImageButton.setOnClickListener(view -> {
                    cardView.setVisibility(View.GONE);

                    // Uses the context captured when the banner was set up, not a fresh
                    // getContext.
                    SPHelperUrl spHelperUrl = SPHelperUrl.getInstance(context);
                    spHelperUrl.setDidUserDismissBanner(true);
                    AnalyticsManager.Companion.getInstance().trackEvent(Event.BANNER_DESCARTADO);
                });
            }
        });
    }

    /**
     * Opens the stored banner URL in a viewer app. The work is posted to the UI thread and skipped
     * when the fragment has no activity.
     */
    private void openBannerURL() {

        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            String url = SPHelperUrl.getInstance(activity).getUrlApprender();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        });
    }

    //region Mostrar caducidad de contraseña
    private void showExpirationPaswwordCountDownAlert() {

        // Skipped when detached, because the dialog and its strings need a context.
        if (getContext() == null) {
            return;
        }

        int days = SPHelper.getInstance(getContext()).getDiasValidezContrasenna();
        String userReference = SharedPreferenceHelper.Companion.getSharedPreferenceString(getContext(), "urn", "");

        //Si cumple todas las condiciones, lanzar el aviso para cambiar contraseña
        if (!shouldShowExpirationPaswwordCountDownAlert(days, userReference)) {
            return;
        }

        // Example: 0 days shows the "today" text, 1 shows the one-day text, and 5 shows the
        // general text formatted with 5.
        String message = days == 0 ?
                getContext().getString(R.string.valid_password_count_down_today) :
                days == 1 ?
                        getContext().getString(R.string.valid_password_count_down_one_day) :
                        String.format(getContext().getString(R.string.valid_password_count_down), days);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        // Change opens the https page in a browser. An IllegalStateException from startActivity,
        // which a fragment throws when no longer attached, is logged.
        builder.setPositiveButton(R.string.change, (dialog, id) -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + userReference));

            try {
                startActivity(browserIntent);
            } catch (IllegalStateException e) {
                Log.e("ERROR", "error en showExpirationPaswwordCountDownAlert al hacer startActivity(browserIntent);");
            }
        });
        builder.setNegativeButton(R.string.close, (dialog, id) -> dialog.cancel());

        // Not cancelable, so only the two buttons close it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * True only when days is not -1 and is at most 7, the stored reference is non-empty, and the
     * account has the CONTRASENA_ACCESO licence.
     */
    private boolean shouldShowExpirationPaswwordCountDownAlert(int days, String userReference) {
        return days != -1 && days <= 7 &&
                !Objects.requireNonNull(userReference).isEmpty() &&
                AuthorizationHelper.hasPermission(getContext(), LicenceEnum.CONTRASENA_ACCESO);
    }
    //endregion

    private void showLegalTermsIfNeeded() {

        // Returns early only when the accepted legal version is current and there is an activity.
        // Otherwise the privacy policy screen is placed over the whole main layout, flagged as not
        // the first time, on the back stack.
        boolean isCorrect = new LoginHelper().isLegalVersionCorrect(getContext());

        if (getActivity() != null && isCorrect) {
            return;
        }

        PrivacityPolicityFragment_ fragment = new PrivacityPolicityFragment_();
        Bundle args = new Bundle();
        args.putBoolean("com.ixvifen.familiasv2.KEY_IS_FIRST_TIME", false);
        fragment.setArguments(args);

        FragmentNavigationHelper.setFragment(getActivity(), fragment, R.id.rl_main_layout, true);
    }


    /**
     * Keeps only congratulations not yet seen: the shared preference keyed by a congratulation's
     * Id reads as the default empty string until it has been recorded. Of those, type 1 ones pass
     * when Activo is true, and every other type passes when the current time lies strictly between
     * its publication start and end.
     */
    private Congratulations setCongratulationsToShow(Congratulations congratulations){
        Congratulations congratulationsToShow = new Congratulations();
        for (Congratulations.Congratulation congratulation: congratulations.Value){
            String didCongratulationShow = SharedPreferenceHelper.Companion.getSharedPreferenceString(requireContext(), congratulation.Id,"");
            //si no se ha visualizado la felicitación...
            if (Objects.equals(didCongratulationShow, "")){
                //filtramos las felicitaciones de hito que tenemos que mostrar
                if (congratulation.TipoFelicitacion == 1){
                    //las felicitaciones de hito se muestran siempre y cuando el interruptor esté activado
                    if (congratulation.Activo){
                        congratulationsToShow.Value.add(congratulation);
                    }
                }

                else{
                    //comprobamos las fechas de publicación de la felicitación
                    if (LocalDateTime.now().isAfter(DateHelper.getLocalDateTime(congratulation.FechaInicioPublicacion)) &&
                    LocalDateTime.now().isBefore(DateHelper.getLocalDateTime(congratulation.FechaFinPublicacion))){
                        congratulationsToShow.Value.add(congratulation);
                    }
                }
            }
        }

        return congratulationsToShow;
    }

    /**
     * Sends an analytics event. Failures are swallowed.
     */
    public void sendUniversalAnalytics(Context context, Event eventType, Categories category) {
        try {
            AnalyticsManager analytics = AnalyticsManager.Companion.getInstance();
            analytics.trackEvent(context, eventType, category);
        } catch (Exception e) {
        }
    }

    /**
     * Called only from the non-role-4 branch of afterViews. Requests today's congratulations and
     * shows CongratulationsFragment as a dialog when any remain after filtering. A failed request
     * is only recorded as an analytics event.
     */
    private void showCongratulations(){
       //comprobamos si tiene permisos para ver felicitaciones
        if (AuthorizationHelper.hasPermission(getContext(), LicenceEnum.CHILD_FELICITACIONES)) {
            //llamamos a la API para obtener las felicitaciones del padre
            //ponemos como criterio de búsqueda la fecha actual
            String date = DateHelper.getOnlyDateInString(LocalDate.now());
            Calls.getCongratulations(getContext(), date, new Callback<Congratulations>() {
                @Override
                public void onResponse(Call<Congratulations> call, Response<Congratulations> response) {
                    // isAdded guards requireContext in the filter and the child fragment manager,
                    // since the reply can arrive after the fragment is detached.
                    if (isAdded() && response.isSuccessful() && response.body() != null){
                        //Si la respuesta se ha recibido correctamente
                        //seteamos la lista con las felicitaciones a mostrar
                        Congratulations congratulations = setCongratulationsToShow(response.body());
                        //si queda al menos alguna felicitación, se muestra
                        if (!congratulations.Value.isEmpty()){
                            CongratulationsFragment congratulationsFragment = new CongratulationsFragment(congratulations);
                            congratulationsFragment.show(getChildFragmentManager(), String.valueOf(congratulationsFragment));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Congratulations> call, Throwable t) {
                    sendUniversalAnalytics(getContext(), Event.ERROR_FELICITACIONES, Categories.FELICITACIONES);
                }
            });
        }
    }


    /**
     * Uses the cached config when present and otherwise fetches it; after a fetch, the result is
     * shown only if the fragment is still added.
     */
    private void configureEmotionalClimate() {
        if (this.ecConfig == null) {
            getEmotionalClimate();
        } else {
            showEmotionalClimate();
        }
    }

    private void getEmotionalClimate() {
        Calls.getECConfig(getContext(), new Callback<EmotionalClimateModel>() {
            @Override
            public void onResponse(Call<EmotionalClimateModel> call, Response<EmotionalClimateModel> response) {
                // Cached even when null; a null body or a detached fragment shows nothing.
                ChildrenFragment.this.ecConfig = response.body();
                if (ChildrenFragment.this.ecConfig != null && isAdded()) {
                    showEmotionalClimate();
                }
            }

            @Override
            public void onFailure(Call<EmotionalClimateModel> call, Throwable t) {
                // A failed request shows a general error dialog and leaves ecConfig null, so the
                // next configureEmotionalClimate call tries again.
                AlertDialogHelper.showGeneralAlertDialog(getContext(), "Error al recuperar clima emocional");
            }
        });
    }

    private void showEmotionalClimate() {
        // The two flags act independently. The question flag opens EmotionalClimateActivity at
        // once with fromButton false, and the menu flag shows btnEc, which opens it with
        // fromButton true.
        if (this.ecConfig.MostrarPreguntaHomeCE) {
            navigateEmotionalClimate(false);
        }
        if (this.ecConfig.MostrarMenuLateralHomeCE) {
            btnEc.setVisibility(View.VISIBLE);
            addButtonScrollAnimation();
            btnEc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateEmotionalClimate(true);
                }
            });


        } else {
            btnEc.setVisibility(View.GONE);
        }
    }

    //Baja la opacidad del botón mientras se hace scroll
    private void addButtonScrollAnimation() {

        // Configurar OnScrollListener
        mExpandableList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Only idle and touch-scroll change the alpha, so a fling keeps the half opacity
                // set when the finger started the scroll.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Si el usuario ha dejado de hacer scroll, reestablecer la opacidad del botón
                    btnEc.setAlpha(1.0f);
                } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    // Si el usuario está haciendo scroll, bajar la opacidad del botón
                    btnEc.setAlpha(0.5f);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

    }


    private void navigateEmotionalClimate(Boolean fromButton) {
        // Passes fromButton (true for btnEc, false for the automatic opening) and the userName
        // stored by afterViews as extras.
        Intent intent = new Intent(getActivity(), EmotionalClimateActivity.class);
        intent.putExtra("fromButton", fromButton);
        intent.putExtra("userName", userName);
        startActivity(intent);
    }

}
