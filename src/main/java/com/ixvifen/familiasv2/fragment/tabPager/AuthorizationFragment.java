/*
 * Shows the user's authorizations as a paged list, with pull-to-refresh, loading more on scroll,
 * and a modal detail view. Paging state comes from the base fragment: mPage, isLoading,
 * bHasMoreElements and mImVisible. loadContent fetches ten items per page, appends them and
 * switches the empty message. A pending push notification whose id matches an item's activity id
 * opens that item's detail, and the notification is dropped after each load attempt. Becoming
 * visible again, or pulling to refresh, restarts from page 0.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.AuthorizationAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Autorizaciones;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.AuthorizationDetailView;

import io.reactivex.Observable;

import org.androidannotations.annotations.AfterViews;

import java.util.List;

import retrofit2.Response;

public class AuthorizationFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    public ListView mListView;
    public View mNoAuthorization;

    public SwipeRefreshLayout mSwipe;
    private AuthorizationAdapter mAuthorizationAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips the early call made before afterViews created the adapter. On later visibility it
        // swaps in an empty adapter so page 0 is not appended to old rows.
        if (isVisibleToUser && mAuthorizationAdapter != null) {
            mAuthorizationAdapter = new AuthorizationAdapter(null, getContext());
            mListView.setAdapter(mAuthorizationAdapter);
            mPage = 0;
            loadPage(mPage);
        }
    }

    @AfterViews
    public void afterViews(){
        // Configuramos notificaciones.
        config(NotificacionesEnum.AUTORIZACIONESNOLEIDAS);

        // Creamos adapter
        mAuthorizationAdapter = new AuthorizationAdapter(null,getContext());

        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAuthorizationAdapter);
        mListView.setOnScrollListener(this);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);

        loadPage(mPage);
    }

    @Override
    protected void loadContent(int page) {
        if (!mImVisible)
            return;

        disableUserInteraction();

        // Waits for the server's Response. Page 2 requests 10 items from offset 20.
        Response<Autorizaciones> response = Calls.getAutorizaciones(getContext(), 10, page * 10);
        if (response != null && response.isSuccessful()) {
            // An empty page ends paging and shows the empty message only when it is the first page.
            if (response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()) {
                // The more-results flag is taken only from a non-empty page. An empty page stops
                // paging and shows the empty message only on page 0.
                bHasMoreElements = response.body().HasMoreResults;
                refreshList(response.body().Value);
                showNoAuthorizations(false);

                Autorizaciones.Autorizacion authorization = null;
                if (SMNotificationModel.getInstance() != null) {
                    SMNotification notification = SMNotificationModel.getInstance().getNotification();
                    if (notification != null) {
                        for (Autorizaciones.Autorizacion item : response.body().Value) {
                            // The match is on the authorization's activity id, compared
                            // case-insensitively with the notification's item id. The first match
                            // wins.
                            if (item.ActividadId.equalsIgnoreCase(notification.getItemId())) {
                                authorization = item;
                                break;
                            }
                        }

                        if (authorization != null) {
                            showAuthorizationDetailView(authorization);
                        }
                    }
                }

                reloadContador();
            } else {
                bHasMoreElements = false;
                showNoAuthorizations(page == 0);
            }
        } else if (mImVisible) {
            // Unlike the activities list, this profile error path for role 4 has no about-me
            // condition: any 500 for that role gets the module message.
            if (response != null && response.code() == 500 && SPHelper.getInstance(getContext()).getRol() == 4) {
                AlertDialogHelper.showGeneralAlertDialog(this.getContext(), R.string.error_perfil_modulo);
                showNoAuthorizations(false);
            } else {
                AlertDialogHelper.showGeneralAlertDialog(this.getContext(), R.string.error_autorizaciones);
            }
        }

        // Dropped after success, empty page or error alike, so a notification is tried against one
        // load only.
        if (SMNotificationModel.getInstance() != null) {
            SMNotificationModel.removeInstance();
        }

        enableUserInteraction();
    }

    public void showNoAuthorizations(boolean show){
        if (mListView != null && mNoAuthorization != null){
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoAuthorization.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void showNoDataMsg() {
        showNoAuthorizations(true);
    }

    public void refreshList(List<Autorizaciones.Autorizacion> autorizacionList){
        if (getView() != null && mAuthorizationAdapter != null && autorizacionList != null && !autorizacionList.isEmpty()) {
            // Builds a new list of the same items through RxJava and blocks until it is ready, so
            // the adapter gets its own list instead of the response's.
            mAuthorizationAdapter.add(Observable.fromIterable(autorizacionList).toList().blockingGet());
        }
    }

    //region OnRefreshListener

    @Override
    public void onRefresh() {
        // Pull-to-refresh during a running load is ignored. Otherwise rows are cleared and paging
        // restarts at page 0.
        if (!isLoading && mAuthorizationAdapter != null) {
            mAuthorizationAdapter.clear();
            mPage = 0;
            loadPage(mPage);
        }
    }

    @Override
    public void setSwipeRefresh(boolean refresh) {
        if (mSwipe != null) {
            mSwipe.setRefreshing(refresh);
        }
    }

    //endregion

    //region OnScrollListener

    @Override
    public void setFooterList(boolean show) {
        // Footer add or remove errors are swallowed, leaving the list as it was.
        try {
            if (mListView != null && mListFooter != null) {
                if (show) {
                    mListView.addFooterView(mListFooter);
                } else {
                    mListView.removeFooterView(mListFooter);
                }
            }
        } catch (Exception x) {

        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Enables pull-to-refresh only when the first row sits at the top, so scrolling up inside
        // the list isn't taken as a refresh.
        if (mListView.getChildAt(0) != null) {
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);
        }

        // Requests the next page when the last visible position reaches the final row. First 5,
        // visible 5, total 10 gives 10 > 9. Skipped while loading or when no more results remain.
        if (!isLoading && (visibleItemCount != 0) && (firstVisibleItem + visibleItemCount) > totalItemCount-1 && bHasMoreElements) {
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    //endregion

    //region OnItemClick

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showAuthorizationDetailView((Autorizaciones.Autorizacion) view.getTag());
    }

    //endregion

    public void showAuthorizationDetailView(Autorizaciones.Autorizacion authorization) {
        // The detail view receives this fragment and the shared adapter. Unlike the activities
        // list, no dismiss listener relayouts the list.
        CustomModalDialogBackButton modal = new CustomModalDialogBackButton(getContext(), new AuthorizationDetailView(this, mAuthorizationAdapter, authorization));
        modal.setDialogTitle(getResources().getString(R.string.autorizaciones));
        modal.show();
    }
}
