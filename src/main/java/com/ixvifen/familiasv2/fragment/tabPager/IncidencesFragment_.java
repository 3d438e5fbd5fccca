/*
 * Subclass that gives IncidencesFragment its layout, binds eight views, attaches three click
 * handlers and sets the thread its loading and view updates run on. onCreate registers the
 * fragment with its own notifier, and onViewCreated fires it. onViewChanged then binds the views
 * and wires the justify button, the notify-absence button and the incidence-type container to
 * onJustificarClick, onAusenciaClick and onOpenIncidenceDialogClick. Only after that does it call
 * afterViews. loadPage runs the superclass load on a background executor, and the four
 * view-updating methods queue their superclass version on the UI thread; refreshList takes the
 * whole Incidencias object rather than a list of items.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Incidencias;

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
 * Binds the incidences tab, wires its buttons and runs loadPage off the UI thread; the list updates
 * that loadContent makes from there are posted back to the UI thread.
 */
public final class IncidencesFragment_ extends IncidencesFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * This fragment's notifier; init_ adds the fragment as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Root view searched by internalFindViewById; it is null outside the view's lifetime.
     */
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
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, which leaves the bindings in onViewChanged null and
        // skips the click wiring.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the superclass returns no view. attachToRoot is false because the
            // fragment manager adds the returned view to the container.
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_incidences, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all eight bound views along with the root view, so none outlives it; queued UI
        // updates may then find null fields.
        contentView_ = null;
        mSwipe = null;
        mListView = null;
        mNoIncidences = null;
        mJustifyButton = null;
        tvIncidencesCount = null;
        tvIncidenceType = null;
        btnNotifyAbsence = null;
        incidencesTypeContainer = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and afterViews run each time a new view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null when nothing was stored for the class.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSwipe = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe);
        mListView = (ListView) hasViews.internalFindViewById(R.id.lv_incidences);
        // No cast is written here; the type is inferred from the field through the generic lookup.
        mNoIncidences = hasViews.internalFindViewById(R.id.ll_no_incidences);
        mJustifyButton = (Button) hasViews.internalFindViewById(R.id.btn_justify_incidence);
        tvIncidencesCount = (TextView) hasViews.internalFindViewById(R.id.tv_counter);
        tvIncidenceType = (TextView) hasViews.internalFindViewById(R.id.tv_incidence_type);
        btnNotifyAbsence = hasViews.internalFindViewById(R.id.btn_notify_absence);
        incidencesTypeContainer = hasViews.internalFindViewById(R.id.incidences_types_container);
        // Looked up again for the listener even though mJustifyButton holds the same view; the
        // null check skips the wiring when the layout lacks the id.
        View view_btn_justify_incidence = hasViews.internalFindViewById(R.id.btn_justify_incidence);
        if (view_btn_justify_incidence != null) {
            // A tap calls onJustificarClick on the UI thread.
            view_btn_justify_incidence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onJustificarClick();
                }
            });
        }
        View view_btn_notify_absence = hasViews.internalFindViewById(R.id.btn_notify_absence);
        if (view_btn_notify_absence != null) {
            view_btn_notify_absence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAusenciaClick();
                }
            });
        }
        // The whole container, not a single child, calls onOpenIncidenceDialogClick when tapped.
        View view_incidences_types_container = hasViews.internalFindViewById(R.id.incidences_types_container);
        if (view_incidences_types_container != null) {
            view_incidences_types_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOpenIncidenceDialogClick();
                }
            });
        }
        // afterViews runs last, so every field and click handler is in place first.
        afterViews();
    }

    @Override
    public void showNoIncidencesMsg(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                IncidencesFragment_.super.showNoIncidencesMsg(show);
            }
        }, 0L);
    }

    @Override
    public void refreshList(final Incidencias data) {
        // The same Incidencias reference is passed to the superclass when the task runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                IncidencesFragment_.super.refreshList(data);
            }
        }, 0L);
    }

    @Override
    public void setSwipeRefresh(final boolean refresh) {
        // Zero delay; the boolean is captured at call time.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                IncidencesFragment_.super.setSwipeRefresh(refresh);
            }
        }, 0L);
    }

    @Override
    public void setFooterList(final boolean bShow) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                IncidencesFragment_.super.setFooterList(bShow);
            }
        }, 0L);
    }

    @Override
    public void loadPage(final int page) {
        // Returns at once while the superclass load runs on an executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    IncidencesFragment_.super.loadPage(page);
                } catch (Throwable e) {
                    // Failures go to the default uncaught-exception handler instead of ending
                    // silently in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }


    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, IncidencesFragment> {

        @Override
        public IncidencesFragment build() {
            // The builder yields the subclass, so fragments built this way get the bindings and
            // threading above.
            IncidencesFragment_ fragment_ = new IncidencesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
