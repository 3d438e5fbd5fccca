/*
 * Shows a student's grades for a selected class and evaluation period, loading them in a chain of
 * three network requests: classes, then evaluations for the chosen class, then grades for the
 * chosen class and evaluation. afterViews starts the chain, and each successful step selects a
 * default and triggers the next: the first class, then the active or date-ordered evaluation.
 * Grades are grouped into parent rows with child rows for an expandable list, plus an optional
 * HTML comments footer. Tapping a row opens a detail dialog built from grades matched to that
 * row's index. The latest request is kept in mCall so that pausing or destroying the fragment
 * cancels it.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.ExpandableListAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Calificaciones;
import com.ixvifen.familiasv2.api.object.Clases;
import com.ixvifen.familiasv2.api.object.Evaluaciones;
import com.ixvifen.familiasv2.data.EntidadCalificableConHijos;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.interfaces.IMarkSelectionListener;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.InternetHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.MarkDetailView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarkFragment extends PrimaryFragment
        implements IMarkSelectionListener, SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {

    /**
     * Activity captured just before the grades request; the response handler only applies results
     * while this reference is still set.
     */
    private WeakReference<FragmentActivity> mContextRef;
    /**
     * Only the most recent request is held here; each step overwrites it, so onPause and onDestroy
     * cancel just the last one started.
     */
    private Call mCall;

    public TextView mTvClase;
    public TextView mTvEvaluacion;
    public SwipeRefreshLayout mSwipe;
    public ExpandableListView mListView;

    private View commentsFooterView;

    /**
     * Rebuilt on every classes response and shown in the class picker sheet.
     */
    private ArrayAdapter<Clases.Clase> mClasesAdapter;
    /**
     * Set to null by clearEvaluacion while a new class's evaluations load, so the evaluation
     * picker opens nothing until they arrive.
     */
    private ArrayAdapter<Evaluaciones.Evaluacion> mEvaluacionesAdapter;
    private ExpandableListAdapter mAdapter;
    private Evaluaciones.Evaluacion mSelectedEvaluacion;
    private Clases.Clase mSelectedClase;
    /**
     * Last grades response; onItemClick and the grade lookups read it, and a null value makes a
     * row tap restart the whole load.
     */
    private Calificaciones mCalificaciones;


    /**
     * mAdapter is only created in setupAdapter, so a reload happens only when the tab becomes
     * visible after afterViews has run.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && mAdapter != null) {
            getClases();
        }
    }

    /**
     * Entry point of the load chain; the listeners and list adapter must be in place before
     * getClases, because its callbacks end up calling mAdapter.updateSubjects.
     */
    public void afterViews() {
        config(NotificacionesEnum.CALIFICACIONESNOLEIDAS);
        showLoading();
        showClasesLoading(true);
        mSwipe.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        setupAdapter();
        getClases();
    }

    /**
     * Without a connection it goes straight to the no-data state; otherwise the first class in the
     * reply is auto-selected, which starts the evaluations request.
     */
    private void getClases() {
        if (!InternetHelper.checkInternet(getContext(), mImVisible)) {
            showData(false);
            showClasesLoading(false);
        } else {
            disableUserInteraction();
            Context context = getContext();
            mCall = Calls.getClases(context, new Callback<Clases>() {
                @Override
                public void onResponse(Call<Clases> call,
                                       Response<Clases> response) {
                    // An empty or missing list counts as an error here, unlike in the evaluations
                    // step, which shows a blank label for an empty list.
                    if (response.isSuccessful() && response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()) {
                        if (context != null) {
                            // The context is read before the request so the adapter is built with
                            // the one the fragment had when the call began.
                            mClasesAdapter = new ArrayAdapter<>(context, R.layout.spinner_dialog_item, response.body().Value);
                        }
                        showClasesLoading(false);
                        setClase(response.body().Value.get(0));
                        // With the classes view id the arrow hides for exactly one class; for
                        // example, a two-class reply keeps the arrow visible.
                        hideArrowIfCallHasOneResult(R.id.img_arrow_clases,response.body().Value.size());
                    } else {
                        if (mImVisible) {
                            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_calificaciones);
                        }
                        hideArrowIfCallHasOneResult(R.id.img_arrow_clases,0);
                        showData(false);
                    }
                    enableUserInteraction();
                }
                // Unlike the later steps, this handler does not check call.isCanceled(), so a
                // cancelled classes request still reaches this branch.
                @Override public void onFailure(Call<Clases> call,
                                               Throwable e) {
                    if (mImVisible) {
                        AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_calificaciones);
                        showData(false);
                    }
                    enableUserInteraction();
                }
            });
        }
    }

    /**
     * Swaps the picker label between a loading text and its title, and hides the arrow while
     * loading; it is skipped when the label view is not bound.
     */
    private void showClasesLoading(boolean show) {
        if (mTvClase != null) {
            mTvClase.setText((show ? R.string.loading : R.string.clases));
            requireView().findViewById(R.id.img_arrow_clases).setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private void showEvaluacionesLoading(boolean show) {
        if (mTvEvaluacion != null) {
            mTvEvaluacion.setText((show ? R.string.loading : R.string.evaluaciones));
            requireView().findViewById(R.id.img_arrow_evaluaciones).setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The sheet is only shown when there is more than one class to choose from; with one class a
     * tap does nothing.
     */
    void onClasesClick() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogCancelButtonTheme);
        bottomSheetDialog.setContentView(R.layout.list_and_cancel_dialog);
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView listView = bottomSheetDialog.findViewById(R.id.spinner_list);
        Button dismiss = bottomSheetDialog.findViewById(R.id.btn_cancel);

        if ( dismiss != null ) {
            dismiss.setOnClickListener(view -> bottomSheetDialog.dismiss());
        }

        // A null list view or adapter also suppresses the sheet, so a tap during the first classes
        // load has no effect.
        if(listView != null && mClasesAdapter != null && mClasesAdapter.getCount() > 1) {
            listView.setAdapter(mClasesAdapter);
            listView.setOnItemClickListener((adapterView, view1, i, l) -> {
                // The adapter is checked again because the field may have been replaced or cleared
                // between opening the sheet and tapping an item.
                if ( mClasesAdapter != null) {
                    setClase(mClasesAdapter.getItem(i));
                }
                bottomSheetDialog.dismiss();
            });
            bottomSheetDialog.show();
        }
    }

    /**
     * Unlike the class picker, this sheet opens even for a single evaluation, as long as the
     * adapter exists.
     */
    void onEvaluacionesClick() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogCancelButtonTheme);
        bottomSheetDialog.setContentView(R.layout.list_and_cancel_dialog);
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView listView = bottomSheetDialog.findViewById(R.id.spinner_list);
        Button dismiss = bottomSheetDialog.findViewById(R.id.btn_cancel);

        if ( dismiss != null ) {
            dismiss.setOnClickListener(view -> bottomSheetDialog.dismiss());
        }

        if(listView != null && mEvaluacionesAdapter != null) {
            listView.setAdapter(mEvaluacionesAdapter);
            listView.setOnItemClickListener((adapterView, view1, i, l) -> {
                if ( mEvaluacionesAdapter != null) {
                    setEvaluacion(mEvaluacionesAdapter.getItem(i));
                }
                bottomSheetDialog.dismiss();
            });
            bottomSheetDialog.show();
        }
    }

    /**
     * Requires a non-null class, a bound label and a connection; otherwise nothing changes, and
     * the previous selection and screen stay as they were.
     */
    private void setClase(Clases.Clase clase) {
        if (clase != null && mTvClase != null && InternetHelper.checkInternet(getContext(),true)) {
            mTvClase.setText(clase.NombreClase);
            mSelectedClase = clase;
            // Earlier evaluation state and grades are cleared first, so a tap on a row during the
            // request reloads from scratch instead of showing the previous class's data.
            clearEvaluacion();
            showEvaluacionesLoading(true);
            showLoading();
            disableUserInteraction();
            Context context = getContext();
            mCall = Calls.getEvaluaciones(getContext(), mSelectedClase.Id, new Callback<Evaluaciones>() {
                @Override
                public void onResponse(Call<Evaluaciones> call,
                                       Response<Evaluaciones> response) {

                    // A non-empty list picks a default evaluation via getEvaluacionActiva and then
                    // loads its grades through setEvaluacion.
                    if (response.isSuccessful() && response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()) {
                        List<Evaluaciones.Evaluacion> list = response.body().Value;
                        if (context != null) {
                            mEvaluacionesAdapter = new ArrayAdapter<>(context, R.layout.spinner_dialog_item, list);
                        }
                        showEvaluacionesLoading(false);
                        // For the evaluations view id the arrow hides only when the count is 0, so
                        // it stays visible even for a single evaluation.
                        hideArrowIfCallHasOneResult(R.id.img_arrow_evaluaciones,list.size());
                        Evaluaciones.Evaluacion activa = getEvaluacionActiva(list);
                        if ( activa == null ) {
                            requireView().findViewById(R.id.loading).setVisibility(View.GONE);
                        } else {
                            setEvaluacion(activa);
                        }
                    } else if (response.isSuccessful() && response.body() != null && response.body().Value != null && response.body().Value.isEmpty()) {
                        showData(false);
                        mTvEvaluacion.setText("");
                    } else {
                        if (mImVisible) {
                            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_calificaciones);
                        }
                        hideArrowIfCallHasOneResult(R.id.img_arrow_evaluaciones,0);
                        showData(false);
                    }
                    enableUserInteraction();
                }
                @Override
                public void onFailure(Call<Evaluaciones> call,
                                      Throwable e) {
                    // Cancellation from onPause or onDestroy skips both the alert and re-enabling
                    // interaction.
                    if ( !call.isCanceled()) {
                        if (mImVisible) {
                            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_calificaciones);
                        }
                        showData(false);
                        enableUserInteraction();
                    }
                }
            });
        }
    }

    /**
     * Returns the first evaluation flagged active in list order; if none is flagged, it sorts the
     * list with DateHelper.compareStringDates on FechaPublicacion and takes the head. Null or
     * empty input returns null.
     */
    private Evaluaciones.Evaluacion getEvaluacionActiva(List<Evaluaciones.Evaluacion> evaluaciones) {
        if ( evaluaciones == null || evaluaciones.isEmpty() ) {
            return null;
        } else {
            Evaluaciones.Evaluacion activa = Observable.fromIterable(evaluaciones)
                    .filter(evaluacion -> evaluacion.EvaluacionActiva)
                    .firstElement()
                    .blockingGet();

            if ( activa == null ) {     // No active evaluation: take the first one ordered by publication date
                activa = Observable.fromIterable(evaluaciones)
                        .sorted((o1, o2) -> DateHelper.compareStringDates(o1.FechaPublicacion, o2.FechaPublicacion))
                        .firstElement()
                        .blockingGet();
            }

            return activa;
        }
    }

    /**
     * Resets the label text and drops the selected evaluation, its adapter and the grades, so
     * later taps see nothing stale.
     */
    private void clearEvaluacion() {
        if ( mTvEvaluacion != null ) {
            mTvEvaluacion.setText(getString(R.string.evaluaciones));
        }
        mSelectedEvaluacion = null;
        mEvaluacionesAdapter = null;
        mCalificaciones = null;
    }

    /**
     * Also used by pull-to-refresh, so a null evaluation or lack of connection simply shows the
     * no-marks view.
     */
    private void setEvaluacion(Evaluaciones.Evaluacion evaluacion) {
        if (evaluacion != null && mTvEvaluacion != null && InternetHelper.checkInternet(getContext(),true)) {
            mTvEvaluacion.setText(evaluacion.EvaluacionNombre);
            mSelectedEvaluacion = evaluacion;

            // The publication date is stored through SPHelper only when present, so an evaluation
            // without a date keeps the previously stored one.
            if ( mSelectedEvaluacion.FechaPublicacion != null && !mSelectedEvaluacion.FechaPublicacion.isEmpty() ) {
                SPHelper.getInstance(getContext()).setFechaPublicacion(mSelectedEvaluacion.FechaPublicacion);
            }

            showLoading();
            reloadContador();
            mContextRef = new WeakReference<>(getActivity());
            disableUserInteraction();
            // mSelectedClase is assumed non-null here; it is set in setClase before any evaluation
            // can be chosen.
            mCall = Calls.getCalificaciones(getContext(), mSelectedClase.Id, mSelectedEvaluacion.EvaluacionId, new Callback<Calificaciones>() {
                @Override
                public void onResponse(Call<Calificaciones> call,
                                       Response<Calificaciones> response) {
                    boolean validContext = mContextRef.get() != null;
                    // An empty EntidadesCalificables list is treated like an error: the alert and
                    // no-data view appear only when the fragment is visible.
                    if (validContext && response.isSuccessful() && response.body() != null && response.body().EntidadesCalificables != null &&
                            !response.body().EntidadesCalificables.isEmpty()) {
                        mCalificaciones = response.body();
                        // Rows are rebuilt into the grouped map before the adapter is updated, and
                        // the footer is refreshed from the same response.
                        LinkedHashMap<Integer, EntidadCalificableConHijos> calificaciones = getCalificaciones(mCalificaciones.EntidadesCalificables);
                        mAdapter.updateSubjects(calificaciones);
                        updateComments();
                        showData(true);
                        SMNotificationModel.removeInstance();
                    } else if ( validContext && mImVisible) {
                        AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_calificaciones);
                        showData(false);
                    }
                    enableUserInteraction();
                }
                @Override
                public void onFailure(Call<Calificaciones> call,
                                      Throwable e) {
                    // A cancelled request leaves the views as they were but still re-enables
                    // interaction, unlike the evaluations step.
                    if ( !call.isCanceled()) {
                        showData(false);
                        if (mImVisible) {
                            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_calificaciones);
                        }
                    }
                    enableUserInteraction();
                }
            });
        } else {
            showData(false);
        }
    }

    /**
     * Groups without children open the detail dialog directly; returning false keeps the list's
     * default expand and collapse behaviour.
     */
    private void setupAdapter() {
        mAdapter = new ExpandableListAdapter(getContext(),this);
        mListView.setAdapter(mAdapter);
        mListView.setOnGroupClickListener((expandableListView, view, groupPosition, id) -> {
             if ( mAdapter.getChildrenCount(groupPosition) == 0 ) {
                 // The absolute flat position is passed as well, though onItemClick locates the
                 // row by searching the response list.
                 onItemClick((Calificaciones.EntidadCalificable) mAdapter.getGroup(groupPosition), mAdapter.getAbsolutePosition(groupPosition,0));
             }
             return false;
        });

        // afterViews can run again from onItemClick, and this guard stops a second comments footer
        // from being added to the list.
        if ( mListView.getFooterViewsCount() == 0 ) {
            commentsFooterView = getLayoutInflater().inflate(R.layout.fragment_tabpager_mark_comments, mListView, false);
            mListView.addFooterView(commentsFooterView);
        }
    }

    /**
     * The tutor's HTML is Base64-encoded and loaded with the base64 encoding flag, so characters
     * such as '#' or '%' in the markup are not read as URL syntax.
     */
    private void updateComments() {
        if ( mCalificaciones.ObservacionesTutor != null && !mCalificaciones.ObservacionesTutor.isEmpty() ) {
            WebView webComments = commentsFooterView.findViewById(R.id.wv_comentarios_profesor_jefe);
            webComments.loadData(Base64.encodeToString(mCalificaciones.ObservacionesTutor.getBytes(), Base64.NO_PADDING), "text/html", "base64");
            commentsFooterView.setVisibility(View.VISIBLE);
        } else {
            commentsFooterView.setVisibility(View.GONE);
        }
    }

    /**
     * Keys are each entity's position in the response list, and a child is attached only when its
     * parent index already has a key. For example, with entries [A(root), B(parent 0), C(parent
     * 5)], the map is {0: A with child B}; C is dropped because no root sits at index 5.
     */
    private LinkedHashMap<Integer, EntidadCalificableConHijos> getCalificaciones(List<Calificaciones.EntidadCalificable> entidadesCalificables) {
        LinkedHashMap<Integer, EntidadCalificableConHijos> calificaciones = new LinkedHashMap<>();

        int i = 0;
        Iterator<Calificaciones.EntidadCalificable> iter =  entidadesCalificables.iterator();

        while ( iter.hasNext() ) {
            Calificaciones.EntidadCalificable entidadCalificable = iter.next();

            if ( entidadCalificable.EntidadCalificablePadreIndice == null ) {
                calificaciones.put(i, new EntidadCalificableConHijos(entidadCalificable));
            } else {
                if  (calificaciones.containsKey(entidadCalificable.EntidadCalificablePadreIndice)) {
                    EntidadCalificableConHijos ecHijo = calificaciones.get(entidadCalificable.EntidadCalificablePadreIndice);
                    if ( ecHijo != null ) {
                        ecHijo.hijos.add(entidadCalificable);
                    }
                }
            }
            // The counter advances for children too, so keys keep matching list positions, which
            // EntidadCalificablePadreIndice refers to.
            i++;
        }

        return calificaciones;
    }

    /**
     * Also hides the loading spinner and re-enables pull-to-refresh, so every terminal branch of
     * the load chain ends here.
     */
    private void showData(boolean show) {
        if ( mListView != null ) {
            mListView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        if ( getView() != null ) {
            getView().findViewById(R.id.rl_no_marks).setVisibility((show ? View.GONE : View.VISIBLE));
            getView().findViewById(R.id.loading).setVisibility(View.GONE);
        }

        if ( mSwipe != null) {
            mSwipe.setEnabled(true);
        }
    }

    /**
     * Uses requireView, so it must only run while the fragment's view exists; the swipe stays
     * disabled until showData.
     */
    private void showLoading() {
        mListView.setVisibility(View.GONE);
        requireView().findViewById(R.id.rl_no_marks).setVisibility(View.GONE);
        requireView().findViewById(R.id.loading).setVisibility(View.VISIBLE);
        mSwipe.setEnabled(false);
    }

    @Override
    public void onItemClick(Calificaciones.EntidadCalificable data,int position) {
        if ( mCalificaciones != null ) {
            // indexOf relies on the clicked object being the same entry held in mCalificaciones,
            // which gives the index that grades and notebook marks are keyed by.
            int indiceEntidadCalificable = mCalificaciones.EntidadesCalificables.indexOf(data);
            Calificaciones.Calificacion[] arrNotaMedia = getNotaMedia(indiceEntidadCalificable);
            Calificaciones.Calificacion[] arrPreEvaluacion = getPreEvaluation(indiceEntidadCalificable);
            String indice = String.valueOf(indiceEntidadCalificable);
            // PuestaNotasCuaderno is keyed by the index as a string, for example "3" for the
            // fourth entity.
            Calificaciones.NotasCuaderno notasCuaderno = mCalificaciones.PuestaNotasCuaderno.containsKey(indice) ? mCalificaciones.PuestaNotasCuaderno.get(indice) : null;

            MarkDetailView markDetailView = new MarkDetailView(getContext(), data.Nombre, arrNotaMedia, arrPreEvaluacion, notasCuaderno, data.ObservacionesProfesor);

            CustomModalDialogBackButton dialogMarksDetail = new CustomModalDialogBackButton(getContext(), markDetailView);
            dialogMarksDetail.setDialogTitle(getResources().getString(R.string.calificaciones));
            dialogMarksDetail.show();
            // Clearing the unread flag locally refreshes the row and the unread counter without a
            // new request.
            if (data.ExistenCalificacionesModificadasDesdeUltimoAcceso) {
                data.ExistenCalificacionesModificadasDesdeUltimoAcceso = false;
                mAdapter.notifyDataSetChanged();
                reloadContador();
            }
        }else{
            // No grades are loaded, so the whole chain restarts from the classes request.
            afterViews();
        }
    }

    /**
     * Slot 0 holds the normal or recuperation grade and slot 1 the official one; grades with an
     * empty NotaLiteral are ignored. A later match in the list overwrites an earlier one, and
     * either slot may stay null.
     */
    private Calificaciones.Calificacion[] getNotaMedia(int indiceEntidadCalificable) {
        Calificaciones.Calificacion[] notaMedia = new Calificaciones.Calificacion[2];
        if ( mCalificaciones != null && mCalificaciones.Calificaciones != null && !mCalificaciones.Calificaciones.isEmpty()) {
            for (Calificaciones.Calificacion calificacion : mCalificaciones.Calificaciones) {
                if ( calificacion.EntidadCalificableIndice == indiceEntidadCalificable && calificacion.NotaLiteral != null && !calificacion.NotaLiteral.isEmpty() ) {
                    switch (calificacion.TipoCalificacion) {
                        case NORMAL:
                        case RECUPERATION:
                            notaMedia[0] = calificacion;
                            break;
                        case OFICIAL:
                        case OFICIAL_RECUPERATION:
                            notaMedia[1] = calificacion;
                            break;
                    }
                }
            }
        }

        return notaMedia;
    }

    /**
     * Slot 0 is the pre-evaluation grade and slot 1 its recuperation; both must be found or null
     * is returned. For example, only a PRE_EVALUATION grade for an entity gives null.
     */
    private Calificaciones.Calificacion[] getPreEvaluation(int indiceEntidadCalificable) {
        Calificaciones.Calificacion[] preEvaluation = new Calificaciones.Calificacion[2];
        if ( mCalificaciones != null && mCalificaciones.Calificaciones != null && !mCalificaciones.Calificaciones.isEmpty()) {
            for (Calificaciones.Calificacion calificacion : mCalificaciones.Calificaciones) {
                if ( calificacion.EntidadCalificableIndice == indiceEntidadCalificable && calificacion.NotaLiteral != null && !calificacion.NotaLiteral.isEmpty() ) {
                    switch (calificacion.TipoCalificacion) {
                        case PRE_EVALUATION:
                            preEvaluation[0] = calificacion;
                            break;
                        case PRE_EVALUATION_RECUPERATION:
                            preEvaluation[1] = calificacion;
                            break;
                    }
                }
            }
        }
        return (preEvaluation[0] == null || preEvaluation[1] == null) ? null : preEvaluation;
    }

    @Override public void onScrollStateChanged(AbsListView absListView, int i) {}

    /**
     * Cancels the last request so its callbacks stop touching views; the evaluations and grades
     * handlers check isCanceled.
     */
    @Override
    public void onPause() {
        super.onPause();
        if ( mCall != null && !mCall.isCanceled() ) {
            mCall.cancel();
        }
    }

    /**
     * Reloads the grades for the current evaluation and stops the swipe spinner at once, since
     * showLoading displays its own indicator.
     */
    @Override
    public void onRefresh() {
        setEvaluacion(mSelectedEvaluacion);
        setSwipeRefresh(false);
    }

    public void setSwipeRefresh(boolean refresh) {
        if ( mSwipe != null ) {
            mSwipe.setRefreshing(refresh);
        }
    }

    /**
     * The target count is 1 for the classes arrow and 0 for any other view, and the parent row is
     * clickable only when there is at least one item. For example, a classes count of 0 leaves the
     * arrow visible but the row not clickable.
     */
    private void hideArrowIfCallHasOneResult(int viewId, int numOfItems) {
        if (getView() != null) {
            int result = ( (R.id.img_arrow_clases == viewId ) ? 1 : 0);
            getView().findViewById(viewId).setVisibility(( numOfItems == result ) ? View.GONE : View.VISIBLE);
            ((RelativeLayout) getView().findViewById(viewId).getParent()).setClickable(numOfItems>0);
        }
    }

    /**
     * Pull-to-refresh is only allowed while the first row is fully at the top, so dragging down
     * mid-list scrolls instead of refreshing.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
        if ( mListView.getChildAt(0) != null ) {
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);
        }
    }

    /**
     * Any exception from cancelling is ignored so the fragment's teardown always completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if ( mCall != null ) {
            try {
                mCall.cancel();
            } catch (Exception ignored) {}
        }
    }
}
