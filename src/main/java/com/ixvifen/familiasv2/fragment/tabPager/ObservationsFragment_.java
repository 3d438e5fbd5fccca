/*
 * Concrete observations fragment that binds the four views, wires the justify click and routes
 * work to the right threads. onCreate registers this fragment with its own notifier. onViewCreated
 * then triggers onViewChanged, which binds the views, attaches the click and calls afterViews, and
 * afterViews starts the first load. The fragment takes no arguments, so the builder only creates
 * it.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the observations tab and wires its justify button; loadPage runs off the UI thread and
 * the spinner updates it makes from there are posted back to the UI thread.
 */
public final class ObservationsFragment_ extends ObservationsFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is active while init_ registers it; the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier onCreate has made current, which is this fragment's
        // own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups then return
        // null instead of throwing.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass returns no view of its own.
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_observations, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Setting the views to null lets the null checks in showNoObservationsMsg and
        // setSwipeRefresh skip updates from loads that end after the view is gone.
        super.onDestroyView();
        contentView_ = null;
        mRecyclerView = null;
        mSwipe = null;
        mNoObservations = null;
        mJustifyButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews uses the list, the swipe layout and the button without null checks, so these
        // ids must exist in the layout.
        mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_observations);
        mSwipe = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe);
        mNoObservations = hasViews.internalFindViewById(R.id.ll_no_observations);
        mJustifyButton = (Button) hasViews.internalFindViewById(R.id.btn_comment_observation);
        // The same id is looked up again for the click; the null check here guards only the
        // listener, not the field bound above.
        View view_btn_comment_observation = hasViews.internalFindViewById(R.id.btn_comment_observation);
        if (view_btn_comment_observation != null) {
            view_btn_comment_observation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onJustificarClick();
                }
            });
        }
        // Called last, once every field that afterViews reads is bound.
        afterViews();
    }

    @Override
    public void setSwipeRefresh(final boolean refresh) {
        // Posted to the main thread, since the background load reaches this through setFooterList
        // and the base class.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ObservationsFragment_.super.setSwipeRefresh(refresh);
            }
        }, 0L);
    }

    @Override
    public void setFooterList(final boolean adding) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ObservationsFragment_.super.setFooterList(adding);
            }
        }, 0L);
    }

    @Override
    public void loadPage(final int page) {
        // The whole load runs on a background thread, where loadContent may block for up to 30
        // seconds on its latch.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ObservationsFragment_.super.loadPage(page);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler instead of
                    // being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }


    /**
     * No builder method adds arguments, so args reaches the fragment exactly as the builder
     * created it.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ObservationsFragment> {

        @Override
        public ObservationsFragment build() {
            ObservationsFragment_ fragment_ = new ObservationsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
