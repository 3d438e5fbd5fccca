package com.ixvifen.familiasv2.fragment.tabPager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.IncidencesAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Incidencias;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.CheckCustodiaHelper;
import com.ixvifen.familiasv2.utils.IdiomaHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.BaseView;
import com.ixvifen.familiasv2.views.JustifyIncidencesView;
import com.ixvifen.familiasv2.views.JustifyIncidencesView_;
import com.ixvifen.familiasv2.views.NewAbsenceView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own refresh and scroll listener; the scroll callback both gates the swipe gesture
 * and triggers loading of the next page.
 */
public class IncidencesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {
    private IncidencesAdapter mAdapter;
    public SwipeRefreshLayout mSwipe;
    public ListView mListView;
    public View mNoIncidences;
    public Button mJustifyButton;
    public TextView tvIncidencesCount, tvIncidenceType;
    public View btnNotifyAbsence;
    public View incidencesTypeContainer;

    /**
     * Scroll position saved by onJustificarClick, as the first visible row and its pixel offset
     * below the list padding, and restored with setSelectionFromTop after a dialog is dismissed.
     */
    private int index, top;
    /**
     * Last page response from loadContent; onRefresh passes it to setViewed again.
     */
    private Response<Incidencias> response;
    private List<Incidencias.TipoAusencia> mTipoAusenciasAlumno;
    private ArrayAdapter<String> mDialogListAdapter;
    /**
     * Licence type sent with every page request and every viewed update; starts as INCIDENCIAS and
     * is changed only by initPermissionsViews or the type selector.
     */
    private LicenceEnum mCurrentPermissionType = LicenceEnum.INCIDENCIAS;
    /**
     * True when all fetched absence types share one PermiteAdjunto value; it stays false until the
     * getAbsenceType callback has run once, and onAusenciaClick checks it before opening the
     * new-absence dialog.
     */
    private boolean esMismaConfiguracion;
    /**
     * True when at least one absence type has RequiereJustificacion set; it is one of the four
     * conditions for showing btnNotifyAbsence.
     */
    private boolean mRequiereJustificacion;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. The uri goes to the NewAbsenceView instance first and otherwise to
     * JustifyIncidencesView; onJustificarClick and onAusenciaClick each clear the other view's
     * instance so the open dialog receives it. A cancelled pick yields a null uri and is ignored.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), (uri) -> {
                if (uri != null) {
                    if (NewAbsenceView.mInstance != null) {
                        NewAbsenceView.mInstance.onFileSelectedWithUri(uri);
                    } else if (JustifyIncidencesView.mInstance != null) {
                        JustifyIncidencesView.mInstance.onFileSelectedWithUri(uri);
                    }
                }
            });

    /**
     * Opens the image-only picker once the permission is granted; a refusal does nothing.
     */
    public ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    pickMedia.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build());
                }
            });

    /**
     * When the tab becomes visible and afterViews has already created an adapter, swaps in an
     * empty adapter and reloads from page zero; before afterViews the null adapter skips all of
     * this.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mAdapter != null) {
            mPage = 0;
            mAdapter = new IncidencesAdapter(this, null, mJustifyButton);
            mListView.setAdapter(mAdapter);
            loadPage(mPage);
            reloadContador();
        }
    }

    /**
     * Listeners and the adapter must be in place before the first loadPage, and
     * initPermissionsViews runs first so button visibility is settled before data arrives.
     */
    public void afterViews() {
        config(NotificacionesEnum.INCIDENCIASNOLEIDAS);
        mAdapter = new IncidencesAdapter(this, null, mJustifyButton);
        mListView.setOnScrollListener(this);
        mListView.setAdapter(mAdapter);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        initPermissionsViews();
        loadPage(mPage);
    }

    /**
     * The justify button needs custody plus the region's justify licence: BOTON_AUTORIZAR_ARG when
     * isArgentina is true, JUSTIFICAR otherwise. In that region INASISTENCIAS_ARG is preferred
     * over DISCIPLINARIAS_ARG, and with neither licence the type stays INCIDENCIAS.
     * btnNotifyAbsence is hidden in both branches here; the getAbsenceType callback decides later
     * whether it appears.
     */
    private void initPermissionsViews() {
        boolean isCustody = CheckCustodiaHelper.checkCustodia(getContext());
        boolean showButton = isCustody;

        if (IdiomaHelper.isArgentina(getContext())) {
            incidencesTypeContainer.setVisibility(View.VISIBLE);
            boolean hasInasistenciasPermission = AuthorizationHelper.hasPermission(getContext(), LicenceEnum.INASISTENCIAS_ARG);
            boolean hasDisciplinariasPermission = AuthorizationHelper.hasPermission(getContext(), LicenceEnum.DISCIPLINARIAS_ARG);
            boolean hasJustificarPermission = AuthorizationHelper.hasPermission(getContext(), LicenceEnum.BOTON_AUTORIZAR_ARG);

            if (hasInasistenciasPermission) {
                mCurrentPermissionType = LicenceEnum.INASISTENCIAS_ARG;
            } else if (hasDisciplinariasPermission) {
                mCurrentPermissionType = LicenceEnum.DISCIPLINARIAS_ARG;
            }

            tvIncidenceType.setText(getStringForPermission(mCurrentPermissionType));
            btnNotifyAbsence.setVisibility(View.GONE);
            showButton = showButton && hasJustificarPermission;
        } else {
            incidencesTypeContainer.setVisibility(View.GONE);
            boolean hasJustificarPermission = AuthorizationHelper.hasPermission(getContext(), LicenceEnum.JUSTIFICAR);
            btnNotifyAbsence.setVisibility(View.GONE);
            showButton = showButton && hasJustificarPermission;
        }

        mJustifyButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns without loading while mImVisible is false. The page request returns its Response
     * directly, so this method waits for it: page n asks for 10 items from offset n*10, e.g. page
     * 2 fetches items 20 to 29. A missing body or a Count of zero shows the empty message;
     * otherwise items are appended, bHasMoreElements is updated and unseen items are marked as
     * viewed.
     */
    @Override
    protected void loadContent(int page) {
        if (!mImVisible) {
            return;
        }
        getAbsenceType();
        disableUserInteraction();
        response = Calls.getIncidencias(getContext(), 10, page * 10, mCurrentPermissionType);
        if (response != null && response.isSuccessful()) {
            if (response.body() == null || response.body().Count <= 0) {
                showNoIncidencesMsg(true);
            } else {
                bHasMoreElements = response.body().HasMoreResults;
                refreshList(response.body());
                showNoIncidencesMsg(false);
                setViewed(response);
                reloadContador();
                SMNotificationModel.removeInstance();
            }
        } else {
            // A 500 status for a user whose stored role is 4 shows the error_perfil_modulo message
            // and keeps the list visible; any other failure shows the generic incidences error.
            if (mImVisible) {
                if (response != null && response.code() == 500 && SPHelper.getInstance(getContext()).getRol() == 4) {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_perfil_modulo);
                    showNoIncidencesMsg(false);
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_incidencias);
                }
            }
        }
        // Reached on every path after disableUserInteraction, success or failure.
        enableUserInteraction();
    }

    @Override
    protected void showNoDataMsg() {
        showNoIncidencesMsg(true);
    }

    /**
     * Sends one asynchronous update per item whose VisualizadaPorElUsuario is false, each with a
     * fresh IncidenciaEstado, which is an inner class and so is created through an outer
     * Incidencias instance. Responses and failures are ignored, so local items keep their flags.
     */
    private void setViewed(Response<Incidencias> response) {
        if (response != null && response.isSuccessful() && response.body() != null) {
            List<Incidencias.Incidencia> items = response.body().Value;
            for (int i = 0; i < items.size(); i++) {
                Incidencias.Incidencia item = items.get(i);
                if (!item.VisualizadaPorElUsuario) {
                    Incidencias auxInc = new Incidencias();
                    Incidencias.IncidenciaEstado isVisited = auxInc.new IncidenciaEstado();
                    Calls.actualizarIncidencia(getContext(), item.IncidenciaId, isVisited, mCurrentPermissionType, new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows the list and the empty view in opposite states; does nothing until both views are
     * bound.
     */
    public void showNoIncidencesMsg(boolean show) {
        if (mListView != null && mNoIncidences != null) {
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoIncidences.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Appends the page only while the fragment has a view and the page has items. For
     * INASISTENCIAS_ARG the count label shows data.Total with at most two decimals through the
     * dieresis format and the total_anual label, e.g. 3.456 shows as 3.46 and 2.0 as 2; for any
     * other type the label is hidden.
     */
    public void refreshList(Incidencias data) {
        List<Incidencias.Incidencia> temp = data.Value;

        View view = getView();
        if (view != null) {
            if (mAdapter != null && temp != null && !temp.isEmpty()) {
                mAdapter.add(temp);
            }

            if (mCurrentPermissionType == LicenceEnum.INASISTENCIAS_ARG) {
                // Mostrar el número total de incidencias y faltas de asistencia ARG

                if (getContext() != null) {
                    DecimalFormat df = new DecimalFormat("#.##");
                    tvIncidencesCount.setText(String.format(getContext().getResources()
                            .getString(R.string.dieresis), getContext()
                            .getString(R.string.total_anual), df.format(data.Total)));
                    tvIncidencesCount.setVisibility(View.VISIBLE);
                }
            } else {
                tvIncidencesCount.setVisibility(View.GONE);
            }

            // The list handed to the justify dialog is replaced with an empty one after each page,
            // so items chosen before a load are not carried over.
            mAdapter.mIncidenceListToJustify = new ArrayList<>();
        }
    }

    /**
     * Ignored while a load is in progress. Clears the list, disables the justify button until
     * items are chosen again and reloads page zero, then passes whatever response the field holds
     * at that point to setViewed.
     */
    @Override
    public void onRefresh() {
        if (!isLoading && mAdapter != null) {
            mAdapter.clear();
            mPage = 0;
            mJustifyButton.setEnabled(false);
            loadPage(mPage);
            if (response != null) {
                setViewed(response);
            }
        }
    }

    @Override
    public void setSwipeRefresh(boolean refresh) {
        if (mSwipe != null) {
            mSwipe.setRefreshing(refresh);
        }
    }

    /**
     * Any exception from adding or removing the footer or from the adapter refresh is swallowed.
     */
    @Override
    public void setFooterList(boolean bShow) {
        try {
            if (mListView != null && mListFooter != null) {
                if (bShow) {
                    mListView.addFooterView(mListFooter);
                } else {
                    mListView.removeFooterView(mListFooter);
                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Swipe-to-refresh is enabled only when the first row sits exactly at the top, so scrolling
     * back up inside the list is not taken as a refresh gesture. Paging fires once the visible
     * range reaches the last item: with 20 items and rows 12 to 19 visible, 12 + 8 = 20 > 19, so
     * loadNextPage runs if more results exist and nothing is loading.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mListView.getChildAt(0) != null) {
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 &&
                    mListView.getChildAt(0).getTop() == 0);
        }

        if (!isLoading && visibleItemCount != 0 && ((firstVisibleItem + visibleItemCount) > totalItemCount - 1)) {
            if (bHasMoreElements) {
                loadNextPage();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Clears the NewAbsenceView instance so picked images reach the justify view, and saves the
     * scroll position that the dismiss handler restores. The dialog gets the adapter's current
     * justify list.
     */
    void onJustificarClick() {
        if (NewAbsenceView.mInstance != null) {
            NewAbsenceView.mInstance = null;
        }
        index = mListView.getFirstVisiblePosition();
        View v = mListView.getChildAt(0);
        top = (v == null) ? 0 : (v.getTop() - mListView.getPaddingTop());
        JustifyIncidencesView_ incidencesView = new JustifyIncidencesView_(this, mAdapter,
                mJustifyButton, mAdapter.mIncidenceListToJustify, mCurrentPermissionType);
        lauchDialog(getResources().getString(R.string.justificar_incidencias), incidencesView);
    }

    /**
     * Does nothing for an incidence without RutaAdjuntoCompleta; otherwise opens the justify
     * dialog for that single incidence and shows its attachment. Unlike onJustificarClick, it
     * leaves the saved scroll position and the static view instances unchanged.
     */
    public void openFile(Incidencias.Incidencia incidencia) {
        if (incidencia.RutaAdjuntoCompleta == null) {
            return;
        }
        JustifyIncidencesView_ incidencesView = new JustifyIncidencesView_(this, mAdapter,
                mJustifyButton, Arrays.asList(incidencia), mCurrentPermissionType);
        lauchDialog(getResources().getString(R.string.justificar_incidencias), incidencesView);
        incidencesView.showSelectedFile(incidencia);
    }

    /**
     * Clears the justify view instance so picked images reach the new-absence view. While the
     * absence types differ in PermiteAdjunto, or before the getAbsenceType callback has run, a
     * warning is shown instead of the dialog.
     */
    void onAusenciaClick() {
        if (JustifyIncidencesView.mInstance != null) {
            JustifyIncidencesView.mInstance = null;
        }
        NewAbsenceView abs = new NewAbsenceView(getContext(), null, this);
        if (!esMismaConfiguracion) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.incidencias_distinta_configuracion_ausencia);
            abs.findViewById(R.id.btn_add_aus).setVisibility(View.VISIBLE);
            return;
        }
        // The dialog gets the cached type list, which is null if no fetch has yet returned data.
        lauchDialog(getResources().getString(R.string.nueva_ausencia), new NewAbsenceView(getContext(), mTipoAusenciasAlumno, this));
    }

    /**
     * The callback runs on the main thread once the types arrive. mRequiereJustificacion becomes
     * true if any type requires justification. The button is set only while the view exists: the
     * answer may come after the user has left the tab.
     */
    private void getAbsenceType() {
        getTipoIncidenciasAlumno(getContext(), () -> {
            mRequiereJustificacion = false;
            esMismaConfiguracion = true;

            if (mTipoAusenciasAlumno != null) {
                // An empty list or a single type counts as the same configuration.
                boolean primera_vuelta = true;
                boolean adjuntoAnterior = false;
                for (Incidencias.TipoAusencia obj : mTipoAusenciasAlumno) {
                    if (primera_vuelta) {
                        adjuntoAnterior = obj.PermiteAdjunto;
                        primera_vuelta = false;
                    } else {
                        // E.g. PermiteAdjunto values true, true, false give false once the third
                        // type is compared with the first.
                        esMismaConfiguracion &= obj.PermiteAdjunto == adjuntoAnterior;
                    }
                    mRequiereJustificacion = mRequiereJustificacion || obj.RequiereJustificacion ;
                }
            }
            if (btnNotifyAbsence != null) {
                configureAddAbsenceButton();
            }
        });
    }

    /**
     * Shows the new-absence button only when custody, the AVISARAUSENCIA and JUSTIFICAR licences
     * and mRequiereJustificacion all hold. The check is the same in every region, so it can show a
     * button that initPermissionsViews hid.
     */
    private void configureAddAbsenceButton() {
        boolean isCustody = CheckCustodiaHelper.checkCustodia(getContext());
        boolean hasAviserAusencia = AuthorizationHelper.hasPermission(getContext(), LicenceEnum.AVISARAUSENCIA);
        boolean hasJustificar = AuthorizationHelper.hasPermission(getContext(), LicenceEnum.JUSTIFICAR);
        btnNotifyAbsence.setVisibility(hasJustificar && isCustody && hasAviserAusencia && mRequiereJustificacion ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens only while no swipe refresh is running. The options adapter is built on the first open
     * and reused, so licences are read once. Picking an option sets the type, shows the justify
     * button only for INASISTENCIAS_ARG, resets mPage to zero and reloads; the count label is
     * hidden here for DISCIPLINARIAS_ARG and shown again by refreshList for INASISTENCIAS_ARG.
     */
    void onOpenIncidenceDialogClick() {
        if (!mSwipe.isRefreshing()) {
            Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(R.layout.spinner_detail);
            ListView listView = dialog.findViewById(R.id.spinner_list);
            if (mDialogListAdapter == null) {
                mDialogListAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, getDialogOptions());
            }

            if (listView != null) {
                listView.setAdapter(mDialogListAdapter);

                listView.setOnItemClickListener((parent, view, position, id) -> {
                    String selectedOption = mDialogListAdapter.getItem(position);
                    mCurrentPermissionType = getPermissionForString(selectedOption);

                    if (mCurrentPermissionType == LicenceEnum.DISCIPLINARIAS_ARG) {
                        tvIncidencesCount.setVisibility(View.GONE);
                    }

                    mJustifyButton.setVisibility(mCurrentPermissionType == LicenceEnum.INASISTENCIAS_ARG ? View.VISIBLE : View.GONE);
                    tvIncidenceType.setText(selectedOption);
                    mAdapter.clear();
                    loadPage(mPage = 0);
                    dialog.dismiss();
                });

                dialog.show();
            }
        }
    }

    /**
     * Runs Calls.getTipoAusencia off the main thread and delivers the result on it. A null result
     * keeps the previously cached list, and the listener runs either way, so the caller recomputes
     * its flags from whatever is cached.
     */
    private void getTipoIncidenciasAlumno(final Context context, final ITipoIncidencia listener) {
        new AsyncTask<Void, Void, List<Incidencias.TipoAusencia>>() {

            @Override
            protected List<Incidencias.TipoAusencia> doInBackground(Void... voids) {
                return Calls.getTipoAusencia(context);
            }

            @Override
            protected void onPostExecute(List<Incidencias.TipoAusencia> tipoAusencias) {
                if (tipoAusencias != null) {
                    mTipoAusenciasAlumno = tipoAusencias;
                }

                if (listener != null) {
                    listener.onAusenciaClick();
                }
            }
        }.execute();
    }

    /**
     * Callback for getTipoIncidenciasAlumno; it is implemented by the lambda in getAbsenceType,
     * not by the fragment's own onAusenciaClick.
     */
    public interface ITipoIncidencia {
        void onAusenciaClick();
    }

    /**
     * Adds one label for each _ARG licence held, in a fixed order; with neither licence the list
     * is empty.
     */
    private List<String> getDialogOptions() {
        List<String> options = new ArrayList<>();

        if (AuthorizationHelper.hasPermission(getContext(), LicenceEnum.INASISTENCIAS_ARG)) {
            options.add(getString(R.string.inasistencias));
        }
        if (AuthorizationHelper.hasPermission(getContext(), LicenceEnum.DISCIPLINARIAS_ARG)) {
            options.add(getString(R.string.disciplinarias));
        }
        return options;
    }

    /**
     * Matches against the same string resources that getDialogOptions uses, so the two must stay
     * in step; a null or unknown label gives null.
     */
    private LicenceEnum getPermissionForString(String option) {
        if (option != null && option.equals(getString(R.string.disciplinarias))) {
            return LicenceEnum.DISCIPLINARIAS_ARG;
        } else if (option != null && option.equals(getString(R.string.inasistencias))) {
            return LicenceEnum.INASISTENCIAS_ARG;
        }
        return null;
    }

    /**
     * Expects a non-null type; any type other than the two _ARG ones, such as INCIDENCIAS, gives
     * null.
     */
    private String getStringForPermission(LicenceEnum option) {
        if (option.equals(LicenceEnum.DISCIPLINARIAS_ARG)) {
            return getString(R.string.disciplinarias);
        } else if (option.equals(LicenceEnum.INASISTENCIAS_ARG)) {
            return getString(R.string.inasistencias);
        }
        return null;
    }

    /**
     * Whatever closes the dialog, the dismiss listener disables the justify button, clears the
     * adapter and runs loadPages in a background AsyncTask, then restores the saved scroll
     * position on the main thread once that finishes.
     */
    private void lauchDialog(String title, final BaseView view) {
        final CustomModalDialogCancelButton dialog = new CustomModalDialogCancelButton(getContext(), view);
        dialog.setDialogTitle(title);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                checkJustifyButton();
                mAdapter.clear();
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        loadPages(mPage);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        if (mListView != null) {
                            mListView.setSelectionFromTop(index, top);
                        }
                    }
                }.execute();
            }
        });
        dialog.show();
    }

    private void checkJustifyButton() {
        if (mJustifyButton.isEnabled()) {
            mJustifyButton.setEnabled(false);
        }
    }

    /**
     * True when every incidence has the same PermiteAdjunto and AdjuntoObligatorio as the first;
     * an empty list gives true. E.g. (true, false) followed by (true, true) returns false at the
     * second item.
     */
    private Boolean listaIncidenciasMismaConfiguracion(List<Incidencias.Incidencia> ausencias) {
        Boolean primera_vuelta = true;
        boolean adjuntoAnterior = false;
        boolean adjuntoObligatorioAnterior = false;
        for(Incidencias.Incidencia obj:ausencias) {

            if (primera_vuelta) {
                adjuntoAnterior = obj.PermiteAdjunto;
                adjuntoObligatorioAnterior = obj.AdjuntoObligatorio;
                primera_vuelta = false;
            }

            if (adjuntoAnterior != obj.PermiteAdjunto || adjuntoObligatorioAnterior != obj.AdjuntoObligatorio ){
                return false;
            }
        }
        return true;
    }
}
