package com.ixvifen.familiasv2.fragment.tabPager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.MemoAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Circulares;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.views.MemoAttachmentsView;

import java.util.List;
import java.util.Objects;

import retrofit2.Response;

/**
 * Lists circulars ten per page. Pull-to-refresh restarts from page 0. Scrolling to the end asks
 * for the next page while the server reports more results.
 */
public class CircularesFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    public ListView mListView;

    public View mNoMemo;

    public SwipeRefreshLayout mSwipe;

    private MemoAdapter mMemoAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips this until afterViews has created the first adapter. After that,
        // each time the tab becomes visible, the list gets an empty adapter and is rebuilt from
        // page 0.
        if (isVisibleToUser && mMemoAdapter != null) {
            mMemoAdapter = new MemoAdapter(null, this);
            mListView.setAdapter(mMemoAdapter);
            mPage = 0;
            loadPage(mPage);
            reloadContador();
        }
    }

    public void afterViews() {
        config(NotificacionesEnum.CIRCULARESNOLEIDAS);
        mMemoAdapter = new MemoAdapter(null, this);
        mListView.setAdapter(mMemoAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        loadPage(mPage);
    }

    @Override
    protected void loadContent(int page) {
        // Nothing is fetched while the fragment is not visible.
        if (!mImVisible) {
            return;
        }
        disableUserInteraction();
        // Page size is 10 and the offset is page * 10, so page 2 requests items 20 to 29.
        Response<Circulares> response = Calls.getCirculares(getContext(), 10, page * 10);
        if (response != null && response.isSuccessful()) {
            // The empty message is decided by Count, not by the size of Value.
            if (response.body() != null && response.body().Count > 0) {
                bHasMoreElements = response.body().HasMoreResults;
                refreshList(response.body().Value);
                // index counts circulars within this response's Value, in the order they were
                // added.
                int index = 0;
                showNoMemoMsg(false);

                // Comprueba si se inicia la aplicacion desde una notificacion
                if (SMNotificationModel.getInstance() != null) {
                    SMNotification smNotification = SMNotificationModel.getInstance().getNotification();
                    if (smNotification != null) {
                        // Recorre las circulares para ver si existe una circular
                        // con el mismo CircularId que la notificacion
                        for (Circulares.Circular circular: response.body().Value) {
                            // Only the first circular whose CircularId matches the notification
                            // item id, ignoring case, is opened. The click is posted to the UI
                            // thread because it drives list views.
                            if (circular.CircularId.equalsIgnoreCase(smNotification.getItemId())) {
                                // Nos metemos en la circular
                                final int finalIndex = index;
                                Objects.requireNonNull(getActivity()).runOnUiThread(() -> mListView.performItemClick(mListView.getAdapter().getView(finalIndex, null, null), finalIndex, mListView.getAdapter().getItemId(finalIndex)));
                                break;
                            }
                            index++;
                        }
                    }
                }
            } else {
                showNoMemoMsg(true);
            }
        } else {
            if (mImVisible) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_circulares);
            }
        }

        // En todo caso, se borra la instancia del SMNotificationModel
        if (SMNotificationModel.getInstance() != null) {
            SMNotificationModel.removeInstance();
        }

        enableUserInteraction();
    }

    @Override
    protected void showNoDataMsg() {
        showNoMemoMsg(true);
    }

    public void showNoMemoMsg(boolean show) {
        if (mListView != null && mNoMemo != null) {
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoMemo.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshList(List<Circulares.Circular> elements) {
        if (getView() != null && mMemoAdapter != null) {
            if (elements != null && !elements.isEmpty()) {
                mMemoAdapter.add(elements);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's tag carries the circular. A row with no tag runs afterViews again, which
        // replaces the adapter and reloads.
        Circulares.Circular circular = (Circulares.Circular) view.getTag();
        if (circular != null) {
            showMemoDetailView(circular);
            // Only the first opening marks the circular as read and lowers the unread counter.
            if (!circular.VisualizadoPorElUsuario) {
                circular.VisualizadoPorElUsuario = true;
                mMemoAdapter.notifyDataSetChanged();
                decreaseContador();
            }
        } else {
            afterViews();
        }
    }

    public void showMemoDetailView(Circulares.Circular circular) {
        CustomModalDialogBackButton builder = new CustomModalDialogBackButton(getContext(), new MemoAttachmentsView(this, circular));
        builder.setDialogTitle(getResources().getString(R.string.circulares));
        builder.show();
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            if (mMemoAdapter != null) {
                mMemoAdapter.clear();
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
        // Pull-to-refresh is allowed only at the very top: first position 0 and its row not
        // scrolled up.
        if (mListView.getChildAt(0) != null) {
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);
        }
        // The next page loads when the last visible row is the last item. For example, rows 15 to
        // 19 visible out of 20 gives 20 > 19. A zero visibleItemCount is ignored.
        if (!isLoading && visibleItemCount != 0 && firstVisibleItem + visibleItemCount > (totalItemCount - 1) && bHasMoreElements) {
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Nothing to do
    }
}
