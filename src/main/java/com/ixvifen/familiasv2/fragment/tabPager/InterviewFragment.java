/*
 * Shows a paged list of interviews, loading ten at a time from the server and passing each page to
 * an InterviewAdapter. Pages are fetched by loadContent, which blocks on the network. The paging
 * state (mPage, bHasMoreElements, isLoading) comes from BaseFragment. That state goes back to page
 * 0 on pull-to-refresh, on becoming visible, and on return from the meeting request screen, and
 * scrolling near the end asks for the next page. Tapping a row, or a pending push notification
 * that matches a loaded interview, opens either a meeting-request detail screen or a modal detail
 * dialog.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.activities.requestMeeting.RequestMeetingActivity;
import com.ixvifen.familiasv2.activities.requestMeetingDetail.RequestMeetingDetailActivity;
import com.ixvifen.familiasv2.adapter.InterviewAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Entrevistas;
import com.ixvifen.familiasv2.databinding.FragmentTabpagerInterviewBinding;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.InterviewDetailView;
import com.ixvifen.familiasv2.widget.CustomSwipeRefreshLayout;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to its own list for item clicks and scrolling, and to the swipe layout for refresh; the
 * public view fields below are assigned by InterviewFragment_ before afterViews runs.
 */
public class InterviewFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener , AbsListView.OnScrollListener {

    /**
     * Intent extra key under which the selected Entrevista is handed to
     * RequestMeetingDetailActivity.
     */
    public final static String MEETING_REQUEST_KEY = "MEETING_REQUEST";

    /**
     * Assigned by InterviewFragment_.onViewChanged and set back to null in its onDestroyView,
     * which is why the UI helpers below check these views for null.
     */
    public ListView mListView;

    public View mNoInterview;

    public CustomSwipeRefreshLayout mSwipe;

    private Button requestMeetingButton;

    private InterviewAdapter mInterviewAdapter;

    /**
     * Read from the fragment arguments only after the server grants the meeting-request
     * permission; otherwise they stay null and null extras are forwarded to both meeting
     * activities.
     */
    private String childName;
    private String childImage;

    // Reloads the list from the first page when returning from the meeting request screen
    ActivityResultLauncher<Intent> requestMeetingActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // loadContent makes a blocking network call, so it must run off the main thread; the
        // list's adapter is cleared on it. Each result starts a new single-thread executor.
        mInterviewAdapter.clear();
        mPage = 0;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadContent(mPage));
        executor.shutdown();
    });

    /**
     * Runs after InterviewFragment_ has bound the views, once per created view: starts the adapter
     * with no data, routes clicks, scrolling and refresh to this fragment, then requests the
     * current page.
     */
    public void afterViews() {
        config(NotificacionesEnum.ENTREVISTASNOLEIDAS);
        mInterviewAdapter = new InterviewAdapter(null, this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mListView.setAdapter(mInterviewAdapter);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        mSwipe.setView(mListView);
        loadPage(mPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTabpagerInterviewBinding binding = FragmentTabpagerInterviewBinding.inflate(inflater, container, false);
        FrameLayout root = binding.getRoot();
        requestMeetingButton = binding.btnRequestMeeting;
        // Runs on every view creation, so the permission is checked again each time the view is
        // rebuilt.
        showRequestMeetingButton();

        return root;
    }

    /**
     * Two gates must both pass: the stored permission list must contain the REQUEST_INTERVIEW
     * type, and the server must answer true. A false or null body, a failed call or a missing
     * licence all hide the button; only a failed call also shows an error alert.
     */
    private void showRequestMeetingButton() {
        SPHelper spHelper = SPHelper.getInstance(requireContext());

        if (spHelper.getPermisos().contains(LicenceEnum.REQUEST_INTERVIEW.getType())) {
            Calls.getRequestMeetingPermission(requireContext(), new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.body() != null && response.body()) {
                        requestMeetingButton.setVisibility(View.VISIBLE);
                        requestMeetingButton.setOnClickListener(view -> openMeetingRequestView());

                        // With no arguments the click listener is still set, but childName and
                        // childImage stay null.
                        Bundle extras = getArguments();
                        if (extras == null) return;

                        childName = extras.getString("com.ixvifen.familiasv2.SELECTED_CHILD_NAME");
                        childImage = extras.getString("com.ixvifen.familiasv2.SELECTED_CHILD_IMAGE");

                    } else {
                        requestMeetingButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    requestMeetingButton.setVisibility(View.GONE);
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                }
            });
        } else {
            requestMeetingButton.setVisibility(View.GONE);
        }


    }

    /**
     * Launched through the result launcher so that coming back reloads the list from page 0.
     */
    private void openMeetingRequestView() {
        Intent intent = new Intent(getContext(), RequestMeetingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("com.ixvifen.familiasv2.SELECTED_CHILD_NAME", childName);
        intent.putExtra("com.ixvifen.familiasv2.SELECTED_CHILD_IMAGE", childImage);
        requestMeetingActivityResultLauncher.launch(intent);
    }

    /**
     * A non-null adapter means afterViews has already run. On becoming visible, the list gets a
     * fresh empty adapter, the first page is reloaded into it, and the counter is refreshed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mInterviewAdapter != null) {
            mInterviewAdapter = new InterviewAdapter(null, this);
            mListView.setAdapter(mInterviewAdapter);
            mPage = 0;
            loadPage(mPage);
            reloadContador();
        }
    }

    @Override
    protected void loadContent(int page) {
        // Fetches a page with a limit of 10 and an offset of page * 10, so page 2 requests items
        // 20 to 29. It returns at once when the fragment is not visible, and otherwise disables
        // user interaction until the response has been handled.
        if (!mImVisible) {
            return;
        }
        disableUserInteraction();
        Response<Entrevistas> response = Calls.getEntrevistas(getContext(), 10, page * 10);
        if (response != null && response.isSuccessful()) {
            if (response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()){
                // The server states whether more pages follow; onScroll reads this flag to decide
                // whether to page further.
                bHasMoreElements = response.body().HasMoreResults;
                refreshList(response.body().Value);
                showNoInterviewMsg(false);
                // When a push notification is pending, the loaded page is searched for the
                // interview whose EventoAvanzadoId matches the notification's item id, ignoring
                // case, and that interview's detail is opened.
                Entrevistas.Entrevista entrevista = null;
                if (SMNotificationModel.getInstance() != null) {
                    SMNotification smNotification = SMNotificationModel.getInstance().getNotification();
                    if (smNotification != null) {
                        for (Entrevistas.Entrevista e : response.body().Value) {
                            if (e.EventoAvanzadoId.equalsIgnoreCase(smNotification.getItemId())) {
                                entrevista = e;
                                break;
                            }
                        }
                        if (entrevista != null) {
                            showInterviewDetailView(entrevista);
                        }
                    }
                }
            } else {
                // An empty or missing page ends paging; the empty-state message replaces the list
                // only for page 0, so an empty later page leaves the rows already shown.
                bHasMoreElements = false;
                showNoInterviewMsg(page == 0);
            }
        } else {
            // A failed call or null response shows an error only if the fragment is still visible.
            if (mImVisible) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_entrevistas);
            }
        }
        // The pending notification is dropped after every load that passes the visibility check,
        // matched or not, so it is acted on at most once and only if its interview is on that
        // page.
        if (SMNotificationModel.getInstance() != null) {
            SMNotificationModel.removeInstance();
        }
        enableUserInteraction();
    }

    @Override
    protected void showNoDataMsg() {
        showNoInterviewMsg(true);
    }

    public void showNoInterviewMsg(boolean bShow) {
        // Swaps the list for the empty-state view or back; does nothing once the views are gone.
        if (mListView == null || mNoInterview == null)
            return;
        mListView.setVisibility(bShow ? View.GONE : View.VISIBLE);
        mNoInterview.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    public void refreshList(List<Entrevistas.Entrevista> entrevistas) {
        // Skipped when the view is destroyed, the adapter is not yet made, or nothing arrived, so
        // an empty page never reaches the adapter.
        if (getView() == null || mInterviewAdapter == null || entrevistas == null || entrevistas.isEmpty()) return;
        mInterviewAdapter.add(entrevistas);
    }

    @Override
    public void onRefresh() {
        // A refresh during a load is dropped rather than starting a second load into the cleared
        // adapter.
        if (isLoading) {
            return;
        }
        // Before afterViews creates the adapter, a refresh does nothing.
        if (mInterviewAdapter != null) {
            mInterviewAdapter.clear();
            mPage=0;
            loadPage(mPage);
        }
    }

    @Override
    public void setSwipeRefresh(boolean bEnabled) {
        if (mSwipe != null) {
            mSwipe.setRefreshing(bEnabled);
        }
    }

    @Override
    public void setFooterList(boolean bEnabled) {
        try {
            if (mListView != null && mListFooter != null) {
                if (bEnabled) {
                    mListView.addFooterView(mListFooter);
                } else {
                    mListView.removeFooterView(mListFooter);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Pull-to-refresh is enabled only when the first row sits at the very top of the list, so
        // a downward swipe further down scrolls the list instead.
        if (mListView.getChildAt(0) != null) {
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0
                    && mListView.getChildAt(0).getTop() == 0);
        }
        // Here i is the first visible position, i1 the visible count and i2 the total count;
        // nothing happens while loading or before any row is laid out.
        if (isLoading || i1 == 0) {
            return;
        }
        // The next page is requested once the last visible position reaches the last item, for
        // example first 5, 6 visible and 11 in total gives 5 + 6 = 11 > 10.
        boolean loadMore =
                i + i1 > i2 - 1;
        if (loadMore && bHasMoreElements) {
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row's tag must hold its Entrevista, since the detail screen is chosen from that
        // object.
        Entrevistas.Entrevista entrevista = (Entrevistas.Entrevista) view.getTag();

        showInterviewDetailView(entrevista);
    }

    /**
     * Meeting requests (EsSolicitud) open RequestMeetingDetailActivity with the interview and the
     * child's name and image. Other interviews open a modal dialog around an InterviewDetailView,
     * which also receives this fragment and the current adapter.
     */
    public void showInterviewDetailView(Entrevistas.Entrevista entrevista) {
        if (entrevista.EsSolicitud) {
            Intent intent = new Intent(getContext(), RequestMeetingDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("com.ixvifen.familiasv2.SELECTED_CHILD_NAME", childName);
            intent.putExtra("com.ixvifen.familiasv2.SELECTED_CHILD_IMAGE", childImage);
            intent.putExtra(MEETING_REQUEST_KEY, entrevista);
            requireContext().startActivity(intent);
        } else {
            CustomModalDialogBackButton dialog = new CustomModalDialogBackButton(getContext(), new InterviewDetailView(this, mInterviewAdapter, entrevista));
            dialog.setDialogTitle(getResources().getString(R.string.entrevistas));
            dialog.show();
        }
    }
}
