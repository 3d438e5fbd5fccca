/*
 * Shows one homework task in a dialog-style view and talks to the server through Calls. The
 * constructor first draws the task it was given, then requests its detail. The reply fills the
 * HTML description, marks the task seen and redraws everything through showTarea. Two buttons send
 * further requests: one marks the task done, after which the view asks its listener to close, and
 * one fetches the attachment's path. Every view update goes through showTarea, which reads the
 * shared mTarea, so changes made in a callback appear once showTarea runs again.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.RutasFichero;
import com.ixvifen.familiasv2.api.object.Tareas;
import com.ixvifen.familiasv2.fragment.tabPager.TaskFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One homework task: subject, type, date, its description, the attachment and the button that
 * marks it done. Opening it marks it as seen.
 */
public class TaskDetailView extends BaseView implements View.OnClickListener {

    private final Tareas.Tarea mTarea;
    private final TaskFragment mFragment;
    private final View mView;

    public TaskDetailView(Context context, Tareas.Tarea tarea, TaskFragment fragment) {
        super(context);
        mTarea = tarea;
        mFragment = fragment;
        mView = inflate(context, R.layout.task_detail, this);
        // Draws the fields already in hand so the dialog is not empty while the detail request is
        // pending. At this point the description may still be null.
        showTarea(tarea);
        mView.findViewById(R.id.btn_complete).setOnClickListener(this);
        mView.findViewById(R.id.btn_download).setOnClickListener(this);
        loadDetalle();
    }

    private void showTarea(Tareas.Tarea tarea) {
        ((TextView) mView.findViewById(R.id.tv_subject)).setText(tarea.NombreTarea);
        ((TextView) mView.findViewById(R.id.tv_type_subject_class)).setText("[" + tarea.NombreTipoTarea.toUpperCase() + "] " + tarea.NombreMateria);
        ((TextView) mView.findViewById(R.id.tv_date_task)).setText(DateHelper.getDateInText(tarea.Fecha, getContext()));
        // The teachers block is hidden for every task.
        mView.findViewById(R.id.ll_teachers).setVisibility(GONE);
        // A green marker means the task is done and a pink marker means it is pending. Redrawing
        // after completion switches the marker to green.
        int marker = tarea.Realizada ? R.drawable.recibos_marca_verde : R.drawable.recibos_marca_rosa;
        FamiliasGlide.with(getContext()).load(marker).into((ImageView) mView.findViewById(R.id.img_marker));
        mView.findViewById(R.id.btn_download).setVisibility(tarea.TieneAdjunto ? VISIBLE : GONE);
        Button btnComplete = mView.findViewById(R.id.btn_complete);
        // Once Realizada is true the complete button disappears, so a task cannot be marked done
        // twice from this view.
        btnComplete.setVisibility(tarea.Realizada ? GONE : VISIBLE);
        // With no description the web view keeps whatever it showed before, which is nothing on
        // the first draw.
        if (tarea.Descripcion != null) {
            // Sent as base64 so characters such as '#' or '%' in the HTML need no escaping.
            ((WebView) mView.findViewById(R.id.web_view)).loadData(
                    Base64.encodeToString(tarea.Descripcion.getBytes(), Base64.NO_PADDING), "text/html", "base64");
        }
    }

    /**
     * The detail request also tells the server the task has been seen.
     */
    private void loadDetalle() {
        // Captured before the request, because onResponse sets VisualizadaPorElUsuario to true.
        // Without this, the counter reload could not tell a first opening from a repeat one.
        boolean noVista = !mTarea.VisualizadaPorElUsuario;
        Calls.getDetalleTareaHijo(getContext(), mTarea.TareaId, new Callback<Tareas.Tarea>() {
            @Override
            public void onResponse(@NonNull Call<Tareas.Tarea> call, @NonNull Response<Tareas.Tarea> response) {
                // An unsuccessful response or an empty body changes nothing and shows no alert.
                // Only a transport failure reaches onFailure's alert.
                if (response.isSuccessful() && response.body() != null) {
                    mTarea.Descripcion = response.body().Descripcion;
                    // Set locally to match the server, which records the view while serving this
                    // request.
                    mTarea.VisualizadaPorElUsuario = true;
                    showTarea(mTarea);
                    if (noVista) {
                        // The counters are reloaded only when this opening was the task's first.
                        // Reopening a task that was already seen does not trigger a reload.
                        mFragment.reloadContador();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Tareas.Tarea> call, @NonNull Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_complete) {
            completarTarea();
        } else if (view.getId() == R.id.btn_download) {
            abrirAdjunto();
        }
    }

    private void completarTarea() {
        // Realizada is the only field set on the state that is sent.
        Tareas.TareaEstado estado = new Tareas.TareaEstado();
        estado.Realizada = true;
        Calls.actualizarTarea(getContext(), mTarea.TareaId, estado, new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // The local copy is updated only after the server accepts the change. A
                    // rejected update leaves the task pending and shows an alert.
                    mTarea.Realizada = true;
                    showTarea(mTarea);
                    // mListener may be unset, and then the view just stays open with the task
                    // redrawn as done.
                    if (mListener != null) {
                        mListener.OnCloseDialog();
                    }
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }

    private void abrirAdjunto() {
        Calls.getAdjuntoTarea(getContext(), mTarea.TareaId, new Callback<RutasFichero>() {
            @Override
            public void onResponse(@NonNull Call<RutasFichero> call, @NonNull Response<RutasFichero> response) {
                // All three checks must pass before loadOtherFile gets the full path. Any other
                // outcome shows the generic request error.
                if (response.isSuccessful() && response.body() != null && response.body().RutaCompleta != null) {
                    loadOtherFile(response.body().RutaCompleta);
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RutasFichero> call, @NonNull Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }
}
