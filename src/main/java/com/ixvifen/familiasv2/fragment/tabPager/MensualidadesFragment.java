/*
 * Shows a paged list of bills (Mensualidad items) in a tab, either the user's own or another's
 * depending on mIsAboutMe. afterViews sets up the adapter and the list and swipe listeners, then
 * requests the current page. loadContent fetches ten items per page through
 * Calls.getMensualidadesBR and either appends them with refreshList or shows the empty view, and
 * onScroll asks for the next page once the last row is on screen while more results exist. Tapping
 * a bill marks it viewed and opens its detail dialog, whose Kineox payment callback reloads
 * everything through onRefresh. The paging and loading state (mPage, isLoading, bHasMoreElements,
 * mImVisible) is inherited from BaseFragment.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.MensualidadesAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.MensualidadesBR;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.MensualidadDetailView;

import java.util.List;

import retrofit2.Response;

public class MensualidadesFragment extends BaseFragment
    implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, IKineoxListener {

    /**
     * Holds the same text as the argument key that MensualidadesFragment_ reads into mIsAboutMe.
     */
    private static final String KEY_IS_ABOUT_ME = "com.ixvifen.familiasv2.KEY_IS_ABOUT_ME";

    public ListView mListView;
    public View mNoBill;
    public SwipeRefreshLayout mSwipe;

    private MensualidadesAdapter mMensualidadesAdapter;

    /**
     * Boxed flags default to false and are set from the fragment arguments when the fragment is
     * created through MensualidadesFragment_.
     */
    public Boolean mIsAboutMe = false;
    public Boolean mIsLoadedFromMySpace = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only after afterViews has created an adapter. Each time the tab becomes visible,
        // the adapter is replaced and the list is reloaded from page 0.
        if (isVisibleToUser && mMensualidadesAdapter != null) {
            mMensualidadesAdapter = new MensualidadesAdapter(null, this);
            mListView.setAdapter(mMensualidadesAdapter);
            mPage = 0;
            loadPage(mPage);
            reloadContador();
        }
    }

    public void afterViews() {
        config(NotificacionesEnum.RECIBOSNOLEIDOS);

        // The adapter starts with no data; rows arrive through refreshList as pages load.
        mMensualidadesAdapter = new MensualidadesAdapter(null, this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mListView.setAdapter(mMensualidadesAdapter);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);

        // Requests whatever page the inherited mPage holds, which is 0 on a fresh fragment.
        loadPage(mPage);
    }

    @Override
    protected void loadContent(int page) {
        // Nothing is fetched while the tab is hidden; setUserVisibleHint reloads from page 0 once
        // it becomes visible.
        if(!mImVisible) {
            return;
        }
        disableUserInteraction();
        // Page size is 10 and the offset is page*10, so page 2 asks for items 20 to 29; a null
        // Response is treated like a failed one.
        Response<MensualidadesBR> calls = Calls.getMensualidadesBR(getContext(), mIsAboutMe, 10, page*10);
        if (calls != null && calls.isSuccessful()) {
            // A null body, a null Value or an empty Value end paging, and show the empty message
            // only when it is the first page.
            if (calls.body() != null && calls.body().Value != null && !calls.body().Value.isEmpty()) {
                bHasMoreElements = calls.body().HasMoreResults;
                refreshList(calls.body().Value);
                showNoBillMsg(false);
            } else {
                bHasMoreElements = false;
                showNoBillMsg(page == 0);
            }
        } else if (mImVisible) {
            // A 500 error for role 4 viewing bills that are not their own shows the profile-module
            // message and hides the empty view; any other failure shows the generic bills error,
            // and failures while hidden show nothing.
            if (calls != null && calls.code() == 500 && SPHelper.getInstance(getContext()).getRol() == 4 && !mIsAboutMe) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_perfil_modulo);
                showNoBillMsg(false);
            } else {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_recibos);
            }
        }
        // Reached on success, empty and error paths alike.
        // The parked push notification of this module is consumed once the list is shown.
        SMNotificationModel.removeInstance();
        enableUserInteraction();
    }

    @Override
    protected void showNoDataMsg() {
        showNoBillMsg(true);
    }

    public void showNoBillMsg(boolean show) {
        // Both views are null after onDestroyView, in which case the call does nothing.
        if (mListView != null && mNoBill != null) {
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoBill.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshList(List<MensualidadesBR.Mensualidad> list) {
        // Appends to the adapter rather than replacing its contents; clearing happens in onRefresh
        // or by installing a new adapter.
        if (getView() != null && mMensualidadesAdapter != null && list != null && !list.isEmpty())
            mMensualidadesAdapter.add(list);
    }

    /**
     * When the user clicks on a bill, marks it as viewed and shows its details.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's tag carries its bill; any value other than "1" counts as unread, so the
        // counter drops only the first time a bill is opened.
        MensualidadesBR.Mensualidad mensualidad = (MensualidadesBR.Mensualidad) view.getTag();
        if(!mensualidad.VisualizadoPorElUsuario.equals("1")){
            decreaseContador();
        }
        mensualidad.VisualizadoPorElUsuario = "1";
        // Redraws the list so the tapped row shows as read.
        mMensualidadesAdapter.notifyDataSetChanged();
        CustomModalDialogBackButton dialog = new CustomModalDialogBackButton(getContext(), new MensualidadDetailView(getContext(), mensualidad, mIsAboutMe));
        dialog.setDialogTitle(mIsAboutMe ? getResources().getString(R.string.mis_pagos) : getResources().getString(R.string.pagos));
        dialog.setKineoxListener(this);
        // Dismissing the dialog redraws the list, so changes made from the detail view show up.
        dialog.setOnDismissListener(dialog1 -> updateList());
        dialog.show();
    }

    public void updateList() {
        if (mMensualidadesAdapter != null)
            mMensualidadesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Ignored while a load is in progress, so the adapter is never cleared under a page in
        // flight; otherwise the list is emptied and paging restarts at 0.
        if (!isLoading && mMensualidadesAdapter != null) {
            mMensualidadesAdapter.clear();
            mPage = 0;
            loadPage(mPage);
        }
    }

    @Override
    public void setSwipeRefresh(boolean refreshing) {
        if (mSwipe != null)
            mSwipe.setRefreshing(refreshing);
    }

    @Override
    public void setFooterList(boolean show) {
        try {
            // The footer changes only when both views exist; any exception from adding or removing
            // it is swallowed.
            if (mListView != null && mListFooter != null) {
                if (show)
                    mListView.addFooterView(mListFooter);
                else
                    mListView.removeFooterView(mListFooter);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Pull-to-refresh is enabled only when the first row sits exactly at the top, so pulling
        // mid-list scrolls instead of refreshing.
        if (mListView.getChildAt(0) != null)
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);

        // first+visible > total-1 means the last row is on screen: with 20 rows, first 12 and 8
        // visible gives 20 > 19, so the next page loads; zero visible items never triggers it.
        if (!isLoading && visibleItemCount != 0 && (firstVisibleItem + visibleItemCount) > (totalItemCount-1) &&
            bHasMoreElements) {
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set only when the fragment was opened from the personal space and
        // hosted by MainActivity.
        if (mIsLoadedFromMySpace && getContext() != null && getContext() instanceof MainActivity)
            ((MainActivity) getContext()).showToolbarTitle(getResources().getString(MySpaceOptionsEnum.MIS_RECIBOS.getText()));
    }

    /**
     * Kineox payment finished listener; reloads the list.
     * @param success - if payment finished successfully
     */
    @Override
    public void onPaymentFinished(Boolean success) {
        // The payment result is not checked; the list is always reloaded from page 0 to show the
        // bills' current state.
        onRefresh();
    }

}
