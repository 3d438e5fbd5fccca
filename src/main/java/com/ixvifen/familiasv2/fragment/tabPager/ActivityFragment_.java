/*
 * Lets ActivityFragment run with its views, arguments and threads in place. In onCreate, this
 * instance is registered as listener and the two arguments are copied into fields before
 * super.onCreate, so the superclass already sees them. onCreateView keeps the superclass's view or
 * inflates the layout. onViewCreated then binds the list, the empty-state view and the swipe
 * layout and calls afterViews. loadPage runs the superclass's load on BackgroundExecutor, while
 * the five view-update overrides each post the superclass's version to the main thread. The static
 * builder stores arguments under the same constants that the injection reads.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Actividades;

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
 * Binds the views of fragment_tabpager_activity, reads the mIsAboutMe and mIsLoadedFromMySpace arguments, runs loadPage on a background thread and posts the view
 * updates of the load back to the UI thread.
 */
public final class ActivityFragment_ extends ActivityFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * The two keys differ in form: one is package-qualified and the other is the bare field name.
     * Both the builder and injectFragmentArguments_ use these constants, so any other code that
     * sets the arguments by hand must use the same strings.
     */
    public static final String M_IS_ABOUT_ME_ARG = "com.ixvifen.familiasv2.KEY_IS_ABOUT_ME";
    public static final String M_IS_LOADED_FROM_MY_SPACE_ARG = "mIsLoadedFromMySpace";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current so that init_ registers with it. The caller's
        // notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the window between onCreateView and onDestroyView, so bindings made at any
        // other time come out null.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only if the superclass supplies no view. attachToRoot is false because
        // the fragment manager adds the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_activity, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the root and every bound view, so a fragment kept without a view holds no
        // references into the old hierarchy.
        super.onDestroyView();
        contentView_ = null;
        mListView = null;
        mNoActivities = null;
        mSwipe = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs inside onCreate before super.onCreate, so the flags are set before the superclass's
        // creation code.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with its arguments; build returns this subclass, not
     * ActivityFragment.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored. The unchecked cast holds because putBean
        // only stores a value of type T under key T.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = (ListView) hasViews.internalFindViewById(R.id.lv_activity);
        mNoActivities = (View) hasViews.internalFindViewById(R.id.ll_no_activities);
        mSwipe = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe);
        // Called only after the three fields are looked up, so afterViews sees them bound.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(M_IS_ABOUT_ME_ARG)) {
                // getSerializable is cast to Boolean. A value of another type stored under this
                // key throws ClassCastException, and a missing key leaves the field unchanged.
                mIsAboutMe = (Boolean) args.getSerializable(M_IS_ABOUT_ME_ARG);
            }
            if (args.containsKey(M_IS_LOADED_FROM_MY_SPACE_ARG)) {
                mIsLoadedFromMySpace = (Boolean) args.getSerializable(M_IS_LOADED_FROM_MY_SPACE_ARG);
            }
        }
    }

    @Override
    public void showNoActivitiesMsg(final boolean show) {
        // The task is posted to the main thread with no delay and runs later, even when this
        // method is called from the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Calling the superclass method directly is needed here; calling
                // this.showNoActivitiesMsg would post the same task again, endlessly.
                ActivityFragment_.super.showNoActivitiesMsg(show);
            }
        }, 0L);
    }

    @Override
    public void refreshList(final List<Actividades.Actividad> activityList) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The list reference is handed over as it is, so changes made to it before the
                // task runs are what the superclass sees.
                ActivityFragment_.super.refreshList(activityList);
            }
        }, 0L);
    }

    @Override
    public void showActivityDetailView(final Actividades.Actividad actividad) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, like the other posted updates, so the superclass can
                // open the detail view there.
                ActivityFragment_.super.showActivityDetailView(actividad);
            }
        }, 0L);
    }

    @Override
    public void setSwipeRefresh(final boolean refresh) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Goes to the superclass version, for the same reason: the override itself would
                // only post again.
                ActivityFragment_.super.setSwipeRefresh(refresh);
            }
        }, 0L);
    }

    @Override
    public void setFooterList(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ActivityFragment_.super.setFooterList(show);
            }
        }, 0L);
    }

    @Override
    public void loadPage(final int page) {
        // The superclass's load is queued on BackgroundExecutor and the call returns at once.
        // Callers must not expect the page to be loaded when it returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Calls the superclass, because calling the override would only queue another
                    // background task.
                    ActivityFragment_.super.loadPage(page);
                } catch (Throwable e) {
                    // Any throwable from the load is passed to the process's default
                    // uncaught-exception handler instead of ending silently on the executor
                    // thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ActivityFragment> {

        @Override
        public ActivityFragment build() {
            ActivityFragment_ fragment_ = new ActivityFragment_();
            // args is the builder's bundle from FragmentBuilder. It holds only what the two
            // setters below put into it.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mIsAboutMe(Boolean mIsAboutMe) {
            // Stored as a Serializable Boolean, which matches the getSerializable cast in
            // injectFragmentArguments_; null is accepted.
            args.putSerializable(M_IS_ABOUT_ME_ARG, mIsAboutMe);
            return this;
        }

        public FragmentBuilder_ mIsLoadedFromMySpace(Boolean mIsLoadedFromMySpace) {
            args.putSerializable(M_IS_LOADED_FROM_MY_SPACE_ARG, mIsLoadedFromMySpace);
            return this;
        }
    }
}
