/*
 * Shows the child's observations in a RecyclerView and appends each page of ten to the adapter.
 * Each page comes from an asynchronous call that loadContent waits on. Scrolling to the last row
 * asks for the next page. A pull-to-refresh, the tab becoming visible or the closing of the
 * justify dialog each go through reload, which clears the rows and restarts at page zero. The
 * adapter calls back on taps and on selection changes. A tap marks the observation read on the
 * server. The selection enables the justify button, whose dialog receives the ticked observations.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.ObservationsAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Observaciones;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.CheckCustodiaHelper;
import com.ixvifen.familiasv2.views.JustifyObservationsView;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Behaviour observations of the selected child. A row expands on tap and is marked read; ticked
 * rows are justified together through the justify button.
 */
public class ObservationsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ObservationsAdapter.OnObservationListener {

    /**
     * Bound by the generated subclass before afterViews runs, and set back to null when the view
     * is destroyed.
     */
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipe;
    public View mNoObservations;
    public Button mJustifyButton;

    /**
     * Null until afterViews, so setUserVisibleHint and onRefresh use it to know that the views are
     * ready.
     */
    private ObservationsAdapter mAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 0 each time the tab becomes visible, once afterViews has run.
        if (isVisibleToUser && mAdapter != null && mJustifyButton != null) {
            reload();
        }
    }

    public void afterViews() {
        mAdapter = new ObservationsAdapter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The next page loads when the last row comes into view.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // With 10 rows, last visible position 9 reaches getItemCount() - 1 and asks for
                // the next page; isLoading stops repeated requests while a page is in flight.
                if (!isLoading && bHasMoreElements && layoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        });
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        // The justify button appears only with the justification licence and a passing custody
        // check, and it starts disabled until a row is ticked.
        boolean puedeJustificar = AuthorizationHelper.hasPermission(getContext(), LicenceEnum.JUSTIFICAR_OBSERVACION)
                && CheckCustodiaHelper.checkCustodia(getContext());
        mJustifyButton.setVisibility(puedeJustificar ? View.VISIBLE : View.GONE);
        mJustifyButton.setEnabled(false);
        mPage = 0;
        loadPage(mPage);
    }

    private void reload() {
        // The button stays disabled until onSelectionChanged reports ticked rows in the new list.
        mAdapter.clear();
        mJustifyButton.setEnabled(false);
        mPage = 0;
        loadPage(mPage);
    }

    /**
     * Pages hold 10 observations at offset page * 10; the answer arrives on the UI thread, and this
     * (background) call returns only then, so the page stays loading until it has arrived.
     */
    @Override
    protected void loadContent(int page) {
        // Nothing loads while the tab is hidden; setUserVisibleHint reloads when the tab shows.
        if (!mImVisible) {
            return;
        }
        disableUserInteraction();
        // Whichever callback runs counts this down once, which releases the wait below.
        CountDownLatch arrived = new CountDownLatch(1);
        Calls.getObservaciones(getContext(), 10, page * 10, new Callback<Observaciones>() {
            @Override
            public void onResponse(@NonNull Call<Observaciones> call, @NonNull Response<Observaciones> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Observaciones observaciones = response.body();
                    // A missing HasMoreResults counts as no further pages.
                    bHasMoreElements = observaciones.HasMoreResults != null && observaciones.HasMoreResults;
                    if (observaciones.Value != null && !observaciones.Value.isEmpty()) {
                        mAdapter.add(observaciones.Value);
                        showNoObservationsMsg(false);
                        // A pending notification is dropped only after a non-empty page has been
                        // shown.
                        SMNotificationModel.removeInstance();
                    } else if (page == 0) {
                        showNoObservationsMsg(true);
                    }
                } else if (mImVisible) {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_observaciones);
                }
                // Both callbacks re-enable interaction and count down, so the wait ends on
                // success, on an error status and on a failed request alike.
                enableUserInteraction();
                arrived.countDown();
            }

            @Override
            public void onFailure(@NonNull Call<Observaciones> call, @NonNull Throwable t) {
                if (mImVisible) {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_observaciones);
                }
                enableUserInteraction();
                arrived.countDown();
            }
        });
        try {
            // Waits at most 30 seconds; after that the method returns even if no answer has come.
            arrived.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the background thread can still see it.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    protected void showNoDataMsg() {
        showNoObservationsMsg(true);
    }

    public void showNoObservationsMsg(boolean show) {
        if (mRecyclerView != null && mNoObservations != null) {
            mRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoObservations.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        if (!isLoading && mAdapter != null) {
            reload();
        }
    }

    @Override
    public void setSwipeRefresh(boolean refresh) {
        if (mSwipe != null) {
            mSwipe.setRefreshing(refresh);
        }
    }

    @Override
    public void setFooterList(boolean adding) {
        // The list has no footer, so the swipe spinner shows that the next page is loading.
        setSwipeRefresh(adding);
    }

    /**
     * The first open of an unread observation marks it read on the server.
     */
    @Override
    public void onObservationClick(Observaciones.Observacion observacion) {
        // The flag is set before the request, so later taps send nothing even if the request
        // fails; reloadContador runs on any response, including an error status.
        if (!observacion.VisualizadaPorUsuario) {
            observacion.VisualizadaPorUsuario = true;
            Calls.updateObservation(getContext(), observacion.ObservacionId, new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    reloadContador();
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                }
            });
        }
    }

    @Override
    public void onSelectionChanged(List<Observaciones.Observacion> selected) {
        // The adapter passes the ticked rows; the button is enabled while at least one row is
        // ticked.
        mJustifyButton.setEnabled(!selected.isEmpty());
    }

    void onJustificarClick() {
        List<Observaciones.Observacion> selected = mAdapter.getSelected();
        // Returns without opening the dialog when nothing is ticked.
        if (selected.isEmpty()) {
            return;
        }
        CustomModalDialogCancelButton dialog = new CustomModalDialogCancelButton(getContext(),
                new JustifyObservationsView(getContext(), selected));
        dialog.setDialogTitle(getString(R.string.justificar_observaciones));
        // Dismissing the dialog, after justifying or cancelling, reloads from page 0 and disables
        // the button again.
        dialog.setOnDismissListener((DialogInterface d) -> reload());
        dialog.show();
    }
}
