package com.ixvifen.familiasv2.fragment.tabPager;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.TaskExpandableListAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Tareas;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.views.TaskDetailView;
import com.ixvifen.familiasv2.widget.TextViewTime;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Response;

/**
 * Homework of the selected child, grouped under date headers. Pulling down reloads, pulling up
 * loads the next page; the tasks can be filtered by state (all, pending, done) and by day.
 */
public class TaskFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {

    public PinnedSectionListView mListView;
    public SwipyRefreshLayout mSwipe;
    public TextView mTvOrderType;
    public TextViewTime mTextDesde;
    public View mNoTask;

    private TaskExpandableListAdapter mAdapter;
    // Server values of the state filter, in the order of R.array.task_states: all, pending, done.
    private static final List<String> ESTADOS = Arrays.asList("todas", "false", "true");
    private String mEstado = ESTADOS.get(0);
    private String mFecha;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the tab is shown again the list restarts from the first page.
        if (isVisibleToUser && mAdapter != null) {
            reload();
        }
    }

    public void afterViews() {
        mAdapter = new TaskExpandableListAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        mTvOrderType.setText(getResources().getStringArray(R.array.task_states)[0]);
        mTextDesde.setTimeTask(null);
        loadPage(mPage);
    }

    private void reload() {
        mAdapter.clear();
        mPage = 0;
        loadPage(mPage);
    }

    /**
     * Runs off the UI thread in TaskFragment_; pages hold 10 tasks at offset page * 10.
     */
    @Override
    protected void loadContent(int page) {
        if (!mImVisible) {
            return;
        }
        disableUserInteraction();
        Response<Tareas> response = Calls.getTareas(getContext(), 10, page * 10, null, mEstado, mFecha);
        if (response != null && response.isSuccessful() && response.body() != null) {
            Tareas tareas = response.body();
            bHasMoreElements = tareas.HasMoreResults != null && tareas.HasMoreResults;
            if (tareas.Value != null && !tareas.Value.isEmpty()) {
                refreshList(tareas.Value);
                showNoTaskMsg(false);
                SMNotificationModel.removeInstance();
            } else if (page == 0) {
                showNoTaskMsg(true);
            }
            reloadContador();
        } else if (mImVisible) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_tareas);
        }
        enableUserInteraction();
    }

    @Override
    protected void showNoDataMsg() {
        showNoTaskMsg(true);
    }

    public void showNoTaskMsg(boolean show) {
        if (mListView != null && mNoTask != null) {
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoTask.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshList(List<Tareas.Tarea> tareas) {
        if (mAdapter != null) {
            mAdapter.add(tareas);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (isLoading) {
            setSwipeRefresh(false);
            return;
        }
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            reload();
        } else if (bHasMoreElements) {
            mPage++;
            loadPage(mPage);
        } else {
            setSwipeRefresh(false);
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
        // Later pages are pulled up with the swipe layout, which shows its own spinner.
        setSwipeRefresh(adding);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Task rows carry their task as tag; date headers are not clickable.
        if (view.getTag() instanceof Tareas.Tarea) {
            showTaskDetailView((Tareas.Tarea) view.getTag());
        }
    }

    public void showTaskDetailView(Tareas.Tarea tarea) {
        CustomModalDialogBackButton dialog = new CustomModalDialogBackButton(getContext(), new TaskDetailView(getContext(), tarea, this));
        dialog.setDialogTitle(getString(R.string.tareas));
        dialog.setOnDismissListener(d -> mAdapter.notifyDataSetChanged());
        dialog.show();
    }

    /**
     * Picks the state filter (all, pending, done) and reloads.
     */
    void onTaskTypeClick() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.spinner_detail);
        ListView listView = dialog.findViewById(R.id.spinner_list);
        String[] states = getResources().getStringArray(R.array.task_states);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item, states));
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            mEstado = ESTADOS.get(position);
            mTvOrderType.setText(states[position]);
            dialog.dismiss();
            reload();
        });
        dialog.show();
    }

    /**
     * Picks the day whose homework is shown and reloads.
     */
    void onDateClick() {
        GregorianCalendar today = new GregorianCalendar();
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            mTextDesde.setTimeTask(new GregorianCalendar(year, month, day));
            mFecha = mTextDesde.getDate();
            reload();
        }, today.get(GregorianCalendar.YEAR), today.get(GregorianCalendar.MONTH), today.get(GregorianCalendar.DAY_OF_MONTH)).show();
    }

    /**
     * Drops the day filter and reloads.
     */
    void onClearDateClick() {
        mTextDesde.setTimeTask(null);
        mFecha = null;
        reload();
    }
}
