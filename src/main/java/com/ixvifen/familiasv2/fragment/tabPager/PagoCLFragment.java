/*
 * Shows a paged, pull-to-refresh list of payment receipts fetched with Calls.getPagosCL, filtered
 * by a type chosen from a dialog. afterViews wires the list, swipe layout and scroll listener,
 * sets the filter label to the second option and asks for the first page. loadContent maps that
 * label back to an index, and onChangeBillType turns the index into the type code that loadAll
 * sends. loadAll asks for 10 items per page and appends them through refreshList, while
 * isLoadingData keeps onScroll from asking for another page too early. Tapping a row marks it
 * seen, lowers the unread counter and opens a detail dialog, and a finished payment reloads the
 * list.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.PagoCLAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PagosCL;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.PagoCLDetailView;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagoCLFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, IKineoxListener
{
    private static final String KEY_IS_ABOUT_ME = "com.ixvifen.familiasv2.KEY_IS_ABOUT_ME";
    private PagoCLAdapter mPagoCLAdapter;
    private ArrayAdapter<String> mDialogListAdapter;
    /**
     * True while a getPagosCL request is pending. onScroll reads it so that no second page is
     * asked for before the first returns. It is separate from the isLoading flag that onRefresh
     * checks.
     */
    private boolean isLoadingData = false;
    /**
     * Sent to the API and the detail view. It also picks the dialog title and turns off the
     * role-specific message for a 500 error.
     */
    public Boolean mIsAboutMe = false;
    public Boolean mIsLoadedFromMySpace = false;

    /**
     * Holds the current filter label. loadContent finds the filter again by comparing this text
     * with option_pagos_chile, so the text must equal one entry exactly.
     */
    public TextView mSpinner;
    public View mNoBill;
    public SwipeRefreshLayout mSwipe;
    public ListView mListView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A non-null adapter means afterViews has run. The list is rebuilt from page 0.
            if (mPagoCLAdapter != null) {
                // A new adapter, not clear(), so the old rows are dropped. mPage goes back to 0,
                // so the request starts at offset 0.
                mPagoCLAdapter = new PagoCLAdapter(null, this);
                mListView.setAdapter(mPagoCLAdapter);
                mPage = 0;
                loadPage(mPage);
                reloadContador();
            }
        }
    }

    public void afterViews(){
        config(NotificacionesEnum.RECIBOSNOLEIDOS);
        mPagoCLAdapter = new PagoCLAdapter(null, this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mListView.setAdapter(mPagoCLAdapter);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);

        List<String> listaOptions = Arrays.asList(getResources().getStringArray(R.array.option_pagos_chile));
        // Option 1 is the default, which onChangeBillType maps to type code 0.
        mSpinner.setText(listaOptions.get(1));
        loadPage(mPage);
    }

    // Maps the selected option to the receipt type filter sent to the API
    private void onChangeBillType(int position) {
        // Positions follow the order of option_pagos_chile. A position outside 0–5 matches no
        // case, and then no request is sent.
        switch (position) {
            case 0:
                loadAll(mPage, null);
                break;
            case 1:
                loadAll(mPage, 0);
                break;
            case 2:
                loadAll(mPage, 38);
                break;
            case 3:
                loadAll(mPage, 39);
                break;
            case 4:
                loadAll(mPage, 41);
                break;
            case 5:
                loadAll(mPage, 49);
                break;
        }

    }

    private void loadAll(int page, Integer tipo) {
        // Without this visibility the method returns before isLoadingData is set, so scrolling is
        // not blocked.
        if (!mImVisible)
            return;

        isLoadingData = true;
        disableUserInteraction();

        // Limit 10 and offset page*10. For example, page 3 asks for items 30–39. tipo is null for
        // option 0.
        Calls.getPagosCL(getContext(), mIsAboutMe, 10, page * 10, tipo, new Callback<PagosCL>() {
            @Override
            public void onResponse(Call<PagosCL> call, Response<PagosCL> response) {
                if(response.isSuccessful()) {
                    // Only a non-empty page updates bHasMoreElements. An empty page shows the
                    // no-bill view only when the adapter has no rows, so rows already shown stay
                    // visible.
                    if (response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()) {
                        bHasMoreElements = response.body().HasMoreResults;
                        refreshList(response.body().Value);
                        showNoBillMsg(false);
                    }
                    else if (mPagoCLAdapter != null && mPagoCLAdapter.listaComprobanteEmpty())
                        showNoBillMsg(true);

                }else{
                    if(mImVisible){
                        // When the code is 500, the stored role is 4 and the data is not about the
                        // user, a profile message is shown instead of the receipts error, and the
                        // list stays visible.
                        if (response.code() == 500 && SPHelper.getInstance(getContext()).getRol() == 4 && !mIsAboutMe)
                        {
                            AlertDialogHelper.showGeneralAlertDialog(getContext(),R.string.error_perfil_modulo);
                            showNoBillMsg(false);
                        } else
                            AlertDialogHelper.showGeneralAlertDialog(getContext(),R.string.error_recibos);
                    }
                }

                // The parked push notification of this module is consumed once the list is shown.
                SMNotificationModel.removeInstance();
                // Reset on every response path so that onScroll can load the next page again.
                isLoadingData = false;
                enableUserInteraction();
            }

            @Override
            public void onFailure(Call<PagosCL> call, Throwable t)
            {
                // Runs on network failure. Unlike the error branch above, it shows the alert
                // without checking mImVisible and does not call
                // SMNotificationModel.removeInstance.
                AlertDialogHelper.showGeneralAlertDialog(getContext(),R.string.error_recibos);
                if (mPagoCLAdapter != null && mPagoCLAdapter.listaComprobanteEmpty())
                    showNoBillMsg(true);

                isLoadingData = false;
                enableUserInteraction();
            }
        });
    }

    void onOpenIncidenceDialogClick() {
        // No dialog opens while a refresh is in progress or when the fragment is detached.
        if (mSwipe.isRefreshing() || getContext() == null)
            return;

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.spinner_detail);
        ListView lv = dialog.findViewById(R.id.spinner_list);


        final List<String> listaOptions = Arrays.asList(getResources().getStringArray(R.array.option_pagos_chile));
        // The options adapter is built once and reused each time the dialog opens.
        if (mDialogListAdapter == null)
            mDialogListAdapter = new ArrayAdapter<>(getContext(),R.layout.spinner_item, listaOptions);

        if(lv!=null) {
            lv.setAdapter(mDialogListAdapter);
            // A choice clears the rows and resets mPage before it loads the new filter. The label
            // is set afterwards, and later pages read it back in loadContent.
            lv.setOnItemClickListener((parent, view1, position, id) -> {
                if (mPagoCLAdapter != null)
                    mPagoCLAdapter.clear();

                mPage = 0;
                onChangeBillType(position);

                mSpinner.setText(listaOptions.get(position));
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    @Override
    protected void showNoDataMsg()
    {
        showNoBillMsg(true);
    }

    public void showNoBillMsg(boolean isNecesary) {
        // Does nothing until both views are bound. Otherwise it shows exactly one of the list and
        // the no-bill view.
        if(mListView!=null&&mNoBill!=null) {
            mListView.setVisibility(isNecesary ? View.GONE : View.VISIBLE);
            mNoBill.setVisibility(isNecesary ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshList(List<PagosCL.Pago> lista) {
        // Ignores results that arrive after the view is destroyed, and empty lists.
        if (getView() == null || mPagoCLAdapter == null || lista.isEmpty())
            return;

        mPagoCLAdapter.add(lista);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //Abrir dialog
        PagosCL.Pago p = (PagosCL.Pago) view.getTag();
        // Rows without a Pago tag, such as the footer, are ignored.
        if (p == null)
            return;

        // The counter drops only the first time a receipt is opened, because Visualizado is set to
        // true just after.
        if (!p.Visualizado)
            decreaseContador();

        p.Visualizado = true;

        mPagoCLAdapter.notifyDataSetChanged();

        CustomModalDialogBackButton dialog = new CustomModalDialogBackButton(getContext(), new PagoCLDetailView(getContext(), p, mIsAboutMe));

        dialog.setDialogTitle(mIsAboutMe ? getResources().getString(R.string.mis_pagos) : getResources().getString(R.string.pagos));
        dialog.setKineoxListener(this);
        // Redraws the rows when the dialog closes, since the detail view holds the same Pago
        // object.
        dialog.setOnDismissListener(dialog1 -> updateList());
        dialog.show();
    }

    public void updateList()
    {
        if(mPagoCLAdapter!=null)
            mPagoCLAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Ignored while the inherited isLoading flag is set. Otherwise the list is emptied and
        // reloaded from page 0.
        if (isLoading || mPagoCLAdapter == null)
            return;

        mPagoCLAdapter.clear();
        mPage = 0;
        loadPage(mPage);
    }

    @Override
    public void setSwipeRefresh(boolean bLoading) {
        if (mSwipe != null)
            mSwipe.setRefreshing(bLoading);
    }

    @Override
    protected void loadContent(int page) {
        // A linear search of the options for the current label. If no option matches, no request
        // is made. Without mSpinner it falls back to type 0, the same as the default option.
        final List<String> listaOptions = Arrays.asList(getResources().getStringArray(R.array.option_pagos_chile));
        if (mSpinner != null) {
            for (int i = 0; i < listaOptions.size(); i++) {
                if (mSpinner.getText().equals(listaOptions.get(i)))
                    onChangeBillType(i);
            }
        } else
            loadAll(page, 0);
    }

    @Override
    public void setFooterList(boolean bShow) {
        try {
            // Does nothing until both the list and the footer exist. Any exception from changing
            // the footer is swallowed.
            if (mListView == null || mListFooter == null)
                return;

            if (bShow)
                mListView.addFooterView(mListFooter);
            else
                mListView.removeFooterView(mListFooter);
            mPagoCLAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mListView.getChildAt(0) != null) {
            // Pull-to-refresh is on only when the first row is at the very top, so the swipe does
            // not take scroll-up gestures.
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);
        }

        // For example, first 5, visible 5 and total 10 gives 10 > 9, which counts as the end of
        // the list. The next page is then asked for when bHasMoreElements is true.
        if (!isLoadingData && visibleItemCount != 0 && ((firstVisibleItem + visibleItemCount) > (totalItemCount - 1))) {
            if (bHasMoreElements)
                loadPage(++mPage);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // NOP
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // When opened from the personal space in MainActivity, the toolbar shows the title of that
        // space's payments option.
        if(mIsLoadedFromMySpace && getContext() != null && getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showToolbarTitle(getResources().getString(MySpaceOptionsEnum.MIS_PAGOS.getText()));
        }
    }

    @Override
    public void onPaymentFinished(Boolean succeed)
    {
        // After a payment the list is reloaded from page 0, so the changed states are shown.
        onRefresh();

    }
}
