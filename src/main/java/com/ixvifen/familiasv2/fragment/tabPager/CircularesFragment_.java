/*
 * Subclass that gives CircularesFragment its memo layout and bound views, and sets the thread its
 * loading and view updates run on. The fragment's own notifier is registered in onCreate and fired
 * in onViewCreated, which binds the list, the empty-memo view and the swipe layout before calling
 * afterViews. loadPage runs the superclass load on a background executor. showNoMemoMsg,
 * refreshList, setSwipeRefresh and setFooterList each queue their superclass version on the UI
 * thread, so they may be called from that load. The builder only attaches its argument bundle.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Circulares;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of fragment_tabpager_memo, runs loadPage on a background thread and posts the view
 * updates of the load back to the UI thread.
 */
public final class CircularesFragment_ extends CircularesFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-fragment notifier; this fragment becomes its listener once init_ has run.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed storage behind getBean and putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Set in onCreateView and cleared in onDestroyView; every view lookup goes through it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is replaced only for the duration of init_ and
        // super.onCreate, then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made before the view exists or after it is destroyed return null.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to fragment_tabpager_memo when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_memo, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views, since the fragment may outlive them; updates queued afterwards see
        // null fields.
        contentView_ = null;
        mListView = null;
        mNoMemo = null;
        mSwipe = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each bound field is null if its id is absent from the layout.
        mListView = (ListView) hasViews.internalFindViewById(R.id.lv_memo);
        mNoMemo = (View) hasViews.internalFindViewById(R.id.ll_no_memo);
        mSwipe = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe);
        // Called after binding, so it sees the fields set for the current view.
        afterViews();
    }

    @Override
    public void showNoMemoMsg(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CircularesFragment_.super.showNoMemoMsg(show);
            }
        }, 0L);
    }

    @Override
    public void refreshList(final List<Circulares.Circular> elements) {
        // The list is handed over as is; the UI-thread task runs later with the same reference.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CircularesFragment_.super.refreshList(elements);
            }
        }, 0L);
    }

    @Override
    public void setSwipeRefresh(final boolean refresh) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CircularesFragment_.super.setSwipeRefresh(refresh);
            }
        }, 0L);
    }

    @Override
    public void setFooterList(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CircularesFragment_.super.setFooterList(show);
            }
        }, 0L);
    }

    @Override
    public void loadPage(final int page) {
        // Starts the superclass load on an executor thread with no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CircularesFragment_.super.loadPage(page);
                } catch (Throwable e) {
                    // Any throwable from the load goes to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CircularesFragment> {

        @Override
        public CircularesFragment build() {
            // Returns the subclass instance with the builder's bundle as its arguments.
            CircularesFragment_ fragment_ = new CircularesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
