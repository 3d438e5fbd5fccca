package com.ixvifen.familiasv2.fragment.tabPager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.ComprobanteAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Comprobantes;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.ComprobanteDetailView;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Response;

/**
 * Lists receipts ten per page, for the user or in general depending on mIsAboutMe. A finished
 * payment reloads the list.
 */
public class ComprobanteFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, IKineoxListener {

    /**
     * Same key string as M_IS_ABOUT_ME_ARG in ComprobanteFragment_.
     */
    private final static String KEY_IS_ABOUT_ME = "com.ixvifen.familiasv2.KEY_IS_ABOUT_ME";

    public ListView mListView;

    public View mNoBill;

    public SwipeRefreshLayout mSwipe;

    /**
     * Set from fragment arguments. It is sent with the request, chooses the dialog title and
     * affects the error message shown.
     */
    public
    Boolean mIsAboutMe = false;

    /**
     * When true, onResume shows the "my receipts" toolbar title.
     */
    public Boolean mIsLoadedFromMySpace = false;

    private ComprobanteAdapter mBillAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Like onRefresh, this resets mPage, so the new adapter is refilled starting from the
        // first page.
        if (isVisibleToUser && mBillAdapter != null) {
            mBillAdapter = new ComprobanteAdapter(null, this);
            mListView.setAdapter(mBillAdapter);
            mPage = 0;
            loadPage(mPage);
            reloadContador();
        }
    }

    public void afterViews() {
        config(NotificacionesEnum.RECIBOSNOLEIDOS);
        mBillAdapter = new ComprobanteAdapter(null, this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mListView.setAdapter(mBillAdapter);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        loadPage(mPage);
    }

    @Override
    protected void loadContent(int page) {
        if (!mImVisible) {
            return;
        }
        disableUserInteraction();
        // Offset is page * 10, so page 1 requests items 10 to 19.
        Response<Comprobantes> response = Calls.getComprobantes(getContext(), mIsAboutMe, 10, page * 10);
        if (response != null && response.isSuccessful()) {
            // A null or empty Value ends paging, and shows the empty message only when it is the
            // first page.
            if (response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()) {
                bHasMoreElements = response.body().HasMoreResults;
                refreshList(response.body().Value);
                showNoBillMsg(false);
            } else {
                bHasMoreElements = false;
                showNoBillMsg(page == 0);
            }
        } else {
            if (mImVisible) {
                // For role 4 outside the "about me" view, an HTTP 500 shows the module-profile
                // error and keeps the list visible. Every other failure shows the general receipts
                // error.
                if (response != null && response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR && SPHelper.getInstance(getContext()).getRol() == 4 && !mIsAboutMe) {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_perfil_modulo);
                    showNoBillMsg(false);
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_recibos);
                }
            }
        }
        // The parked push notification of this module is consumed once the list is shown.
        SMNotificationModel.removeInstance();
        enableUserInteraction();
    }

    @Override
    protected void showNoDataMsg() {
        showNoBillMsg(true);
    }

    public void showNoBillMsg(boolean show) {
        if (mListView != null && mNoBill != null) {
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoBill.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshList(List<Comprobantes.Comprobante> elements) {
        if (getView() != null && mBillAdapter != null) {
            if (elements != null && !elements.isEmpty()) {
                mBillAdapter.add(elements);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Comprobantes.Comprobante comprobante = (Comprobantes.Comprobante) view.getTag();
        // The counter is lowered only the first time a receipt is viewed. The flag is then set
        // either way.
        if (!comprobante.Visualizado) {
            decreaseContador();
        }
        comprobante.Visualizado = true;
        mBillAdapter.notifyDataSetChanged();

        CustomModalDialogBackButton builder = new CustomModalDialogBackButton(getContext(), new ComprobanteDetailView(getContext(), comprobante, mIsAboutMe));
        builder.setDialogTitle(mIsAboutMe ? getResources().getString(R.string.mis_recibos) : getResources().getString(R.string.recibos));
        builder.setKineoxListener(this);
        // Redrawing on dismiss shows changes the detail view made to the receipt.
        builder.setOnDismissListener(dialog -> updateList());
        builder.show();
    }

    public void updateList() {
        if (mBillAdapter != null) {
            mBillAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            if (mBillAdapter != null) {
                mBillAdapter.clear();
                mPage = 0;
                loadPage(mPage);
            }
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
        try {
            if (mListView != null && mListFooter != null) {
                if (adding) {
                    mListView.addFooterView(mListFooter);
                } else {
                    mListView.removeFooterView(mListFooter);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mListView.getChildAt(0) != null) {
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);
        }
        // The load condition is the same as in the circulars list: the last visible row reaches
        // the last item and the server reported more results.
        if (!isLoading && visibleItemCount != 0 && firstVisibleItem + visibleItemCount > (totalItemCount - 1) && bHasMoreElements) {
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Nothing to do
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsLoadedFromMySpace && getContext() != null && getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showToolbarTitle(getResources().getString(MySpaceOptionsEnum.MIS_RECIBOS.getText()));
        }
    }

    @Override
    public void onPaymentFinished(Boolean paid) {
        // Any payment result, paid or not, reloads from page 0, unless a load is already running.
        onRefresh();
    }
}
