/*
 * Subclass of AvisosFragment whose instances come from builder(), which attaches the builder's
 * arguments. onCreate registers this fragment on its own notifier. onCreateView keeps the view in
 * contentView_, and onViewCreated then fires the notifier, so onViewChanged binds the inherited
 * fields, sets the click listeners and calls afterViews. The view-state overrides and loadPage
 * only move the superclass call to another thread. onDestroyView clears every bound field until
 * the view is created again.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Avisos;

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
 * Binds the views of fragment_tabpager_notice, runs loadPage on a background thread and posts the view
 * updates of the load back to the UI thread.
 */
public final class AvisosFragment_ extends AvisosFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Private to this instance: installed globally only while onCreate runs, and fired by
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Filled only through putBean, so getBean returns null for any class never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Non-null only between onCreateView and onDestroyView, which bounds when internalFindViewById
     * can find anything.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous one after super.onCreate so later registrations elsewhere are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created or after it is destroyed, instead of throwing.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is kept; the notice layout is inflated only when it
        // returns null, with attachToRoot false because the fragment manager attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_notice, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each reference to the destroyed view is dropped here; onViewChanged assigns them again
        // if the view is recreated.
        contentView_ = null;
        mListView = null;
        mNoNotice = null;
        mSwipe = null;
        mNoticeTime = null;
        mLeftArrow = null;
        mRightArrow = null;
    }

    private void init_(Bundle savedInstanceState) {
        // During onCreate the installed notifier is onViewChangedNotifier_, so this fragment
        // becomes its listener.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set contentView_, which the lookups in onViewChanged depend
        // on.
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
        // Each lookup yields null when the layout lacks the id, and the fields are assigned
        // without checks.
        mListView = (ListView) hasViews.internalFindViewById(R.id.lv_notices);
        mNoNotice = (View) hasViews.internalFindViewById(R.id.ll_no_notice);
        mSwipe = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe);
        mNoticeTime = (TextView) hasViews.internalFindViewById(R.id.tv_notice_time);
        mLeftArrow = (View) hasViews.internalFindViewById(R.id.rl_left_arrow);
        mRightArrow = (View) hasViews.internalFindViewById(R.id.rl_right_arrow);
        // Both arrows pass the clicked view to onClickArrow; a missing id simply gets no listener.
        View rl_left_arrowView = hasViews.internalFindViewById(R.id.rl_left_arrow);
        if (rl_left_arrowView != null) {
            rl_left_arrowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickArrow(view);
                }
            });
        }
        View rl_right_arrowView = hasViews.internalFindViewById(R.id.rl_right_arrow);
        if (rl_right_arrowView != null) {
            rl_right_arrowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickArrow(view);
                }
            });
        }
        // The calendar click calls onClickCalendar without the view.
        View fl_calendarView = hasViews.internalFindViewById(R.id.fl_calendar);
        if (fl_calendarView != null) {
            fl_calendarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickCalendar();
                }
            });
        }
        // Called last, so afterViews sees every field and listener already in place.
        afterViews();
    }

    @Override
    public void showNoNoticeMsg(final boolean show) {
        // Posts the superclass call to the main thread with no delay, because these updates can be
        // reached from the background task started by loadPage.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AvisosFragment_.super.showNoNoticeMsg(show);
            }
        }, 0L);
    }

    @Override
    public void refreshList(final List<Avisos.Aviso> avisos) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AvisosFragment_.super.refreshList(avisos);
            }
        }, 0L);
    }

    @Override
    public void showNoticeDetailView(final Avisos.Aviso aviso) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AvisosFragment_.super.showNoticeDetailView(aviso);
            }
        }, 0L);
    }

    @Override
    public void setSwipeRefresh(final boolean refresh) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AvisosFragment_.super.setSwipeRefresh(refresh);
            }
        }, 0L);
    }

    @Override
    public void setFooterList(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AvisosFragment_.super.setFooterList(show);
            }
        }, 0L);
    }

    @Override
    public void loadPage(final int page) {
        // Runs the superclass load on the background executor rather than on the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AvisosFragment_.super.loadPage(page);
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught-exception handler instead of
                    // being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AvisosFragment> {

        @Override
        public AvisosFragment build() {
            // Builds the generated subclass, so the result carries the binding and threading
            // above, while the declared return type is the plain fragment.
            AvisosFragment_ fragment_ = new AvisosFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
