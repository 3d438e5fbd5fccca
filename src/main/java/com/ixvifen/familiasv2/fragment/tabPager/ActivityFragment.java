/*
 * Shows the user's activities as a paged list, with pull-to-refresh, loading more on scroll, and a
 * modal detail view. Paging state comes from the base fragment: mPage, isLoading, bHasMoreElements
 * and mImVisible. loadPage and loadNextPage call into loadContent, which fetches ten items per
 * page, appends them to the adapter and toggles the empty message. When a pending push
 * notification matches an item in the page, that item's detail opens automatically. The
 * notification is then discarded after every load attempt. Becoming visible again, or pulling to
 * refresh, restarts paging from page 0.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.ActivityAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Actividades;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.ActivityDetailView;

import org.androidannotations.annotations.AfterViews;

import java.util.List;

import retrofit2.Response;

public class ActivityFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    private static final String KEY_IS_ABOUT_ME = "com.ixvifen.familiasv2.KEY_IS_ABOUT_ME";

    public ListView mListView;

    public SwipeRefreshLayout mSwipe;
    private ActivityAdapter mActivityAdapter;

    public View mNoActivities;

    /**
     * Chooses between the activities about the user and the general ones, both for the server
     * query and for the detail view.
     */
    public Boolean mIsAboutMe = false;
    public Boolean mIsLoadedFromMySpace = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter check skips the call that arrives before afterViews has wired the list.
        // Later, becoming visible swaps in an empty adapter so that page 0 is not appended to
        // stale rows.
        if (isVisibleToUser && mActivityAdapter != null) {
            mActivityAdapter = new ActivityAdapter(null, getContext());
            mListView.setAdapter(mActivityAdapter);
            mPage = 0;
            loadPage(mPage);
            reloadContador();
        }
    }

    @AfterViews
    public void afterViews() {
        // Configuramos notificaciones.
        config(NotificacionesEnum.ACTIVIDADESNOLEIDAS);

        // Creamos adaptador inicial
        mActivityAdapter = new ActivityAdapter(null, this.getContext());

        mListView.setAdapter(mActivityAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);

        loadPage(mPage);
    }

    @Override
    protected void loadContent(int page) {
        // Invisible fragments load nothing. This leaves mPage and the adapter untouched until the
        // next visible load.
        if (!mImVisible)
            return;

        disableUserInteraction();
        // The call returns the Response directly, so this method waits for the server. Page 3 asks
        // for 10 items starting at offset 30.
        Response<Actividades> response = Calls.getActividades(getContext(), mIsAboutMe, 10, page * 10);
        if (response != null && response.isSuccessful()) {
            // An empty page ends paging and shows the empty message only when it is the first page.
            if (response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()) {
                bHasMoreElements = response.body().HasMoreResults;
                refreshList(response.body().Value);
                showNoActivitiesMsg(false);

                // Only the first activity whose concept id matches the notification's item id,
                // ignoring case, gets its detail opened, and only if it falls in the page just
                // loaded.
                Actividades.Actividad activity = null;
                if (SMNotificationModel.getInstance() != null) {
                    SMNotification notification = SMNotificationModel.getInstance().getNotification();
                    if (notification != null) {
                        for (Actividades.Actividad actividad : response.body().Value) {
                            if (actividad.ConceptoId.equalsIgnoreCase(notification.getItemId())) {
                                activity = actividad;
                                break;
                            }
                        }

                        if (activity != null) {
                            showActivityDetailView(activity);
                        }
                    }
                }

                reloadContador();
            } else {
                bHasMoreElements = false;
                showNoActivitiesMsg(page == 0);
            }
        } else if (mImVisible) {
            // A server error 500 for role 4 outside the about-me view is reported as a profile or
            // module error, and the empty message is hidden. Every other failure shows the generic
            // activities error.
            if (response != null && response.code() == 500 && SPHelper.getInstance(getContext()).getRol() == 4 && !mIsAboutMe) {
                AlertDialogHelper.showGeneralAlertDialog(this.getContext(), R.string.error_perfil_modulo);
                showNoActivitiesMsg(false);
            } else {
                AlertDialogHelper.showGeneralAlertDialog(this.getContext(), R.string.error_actividades);
            }
        }

        // Runs whatever the outcome, so a notification can trigger at most one automatic detail,
        // even when its item was not in this page.
        if (SMNotificationModel.getInstance() != null) {
            SMNotificationModel.removeInstance();
        }

        enableUserInteraction();
    }

    @Override
    protected void showNoDataMsg() {
        showNoActivitiesMsg(true);
    }

    public void showNoActivitiesMsg(boolean show) {
        if (mListView != null && mNoActivities != null) {
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoActivities.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshList(List<Actividades.Actividad> activityList) {
        // Empty or null pages, or a fragment with no view, add nothing, so rows already loaded are
        // kept.
        if (getView() != null && mActivityAdapter != null && activityList != null && !activityList.isEmpty()) {
            mActivityAdapter.add(activityList);
        }

    }

    //region OnItemClick

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showActivityDetailView((Actividades.Actividad) view.getTag());
    }

    //endregion

    public void showActivityDetailView(Actividades.Actividad actividad) {
        CustomModalDialogBackButton modal = new CustomModalDialogBackButton(getContext(), new ActivityDetailView(this, mActivityAdapter, actividad, mIsAboutMe));
        modal.setDialogTitle(getResources().getString(R.string.actividades));
        // Relayouts the list once the detail closes, so changes made through the shared adapter
        // show up.
        modal.setOnDismissListener(dialogInterface -> mListView.requestLayout());
        modal.show();
    }

    //region OnRefreshListener

    @Override
    public void onRefresh() {
        // Ignored while a load is already running. Otherwise it clears the rows and reloads from
        // page 0.
        if (!isLoading && mActivityAdapter != null) {
            mActivityAdapter.clear();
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
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Pull-to-refresh is enabled only when the first row is at the very top of the list, so
        // pulling down mid-list scrolls the list instead of refreshing.
        if (mListView.getChildAt(0) != null) {
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);
        }

        // Loads the next page once the last visible position reaches the end. With first 4,
        // visible 6 and total 10, 10 > 9 holds. Nothing loads while a load is in progress or once
        // the server reports no more results.
        if (!isLoading && (visibleItemCount != 0) && (firstVisibleItem + visibleItemCount) > totalItemCount - 1 && bHasMoreElements) {
            loadNextPage();
        }
    }

    @Override
    public void setFooterList(boolean show) {
        // Errors from adding or removing the footer are swallowed, so the footer state can't crash
        // the list.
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

    //endregion

    //region Life Cycle

    @Override
    public void onResume() {
        super.onResume();

        // Sets the toolbar title only when the host is MainActivity and the fragment was opened
        // from the personal space section.
        if (mIsLoadedFromMySpace && getContext() != null && getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showToolbarTitle(getResources().getString(MySpaceOptionsEnum.MIS_ACTIVIDADES.getText()));
        }
    }

    //endregion
}
