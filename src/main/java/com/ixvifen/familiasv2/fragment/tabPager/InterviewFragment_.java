/*
 * Subclasses InterviewFragment to bind its views and move its work between threads with
 * AndroidAnnotations. During onCreate it registers itself with its own OnViewChangedNotifier.
 * onViewCreated then fires that notifier, and onViewChanged looks up the list, empty-state view
 * and swipe layout in the stored content view and calls afterViews. Methods that touch views are
 * queued on the main thread and loadPage is sent to a background executor, so work started through
 * loadPage runs off the main thread while its UI calls still reach the main thread.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Entrevistas;
import com.ixvifen.familiasv2.widget.CustomSwipeRefreshLayout;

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

public final class InterviewFragment_ extends InterviewFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate and notifies them once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backing store for getBean and putBean, keyed by class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's one so that init_ registers
        // this fragment with it, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates through view binding; the layout is inflated here only if that
        // returned null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_interview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling these lets the parent's null-checked UI helpers skip work that arrives after the
        // view is gone, such as a late page load.
        contentView_ = null;
        mListView = null;
        mNoInterview = null;
        mSwipe = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, and with it afterViews, once per created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InterviewFragment_.FragmentBuilder_ builder() {
        return new InterviewFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = ((ListView) hasViews.internalFindViewById(R.id.lv_interview));
        mNoInterview = ((View) hasViews.internalFindViewById(R.id.ll_no_interview));
        mSwipe = ((CustomSwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe));
        afterViews();
    }

    /**
     * This and the next three overrides queue the parent's method on the main thread with no
     * delay, so calls made from the loading thread touch views only on the main thread.
     */
    @Override
    public void showNoInterviewMsg(final boolean bShow) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InterviewFragment_.super.showNoInterviewMsg(bShow);
            }
        }, 0L);
    }

    @Override
    public void refreshList(final List<Entrevistas.Entrevista> entrevistas) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InterviewFragment_.super.refreshList(entrevistas);
            }
        }, 0L);
    }

    @Override
    public void setSwipeRefresh(final boolean bEnabled) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InterviewFragment_.super.setSwipeRefresh(bEnabled);
            }
        }, 0L);
    }

    @Override
    public void setFooterList(final boolean bEnabled) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InterviewFragment_.super.setFooterList(bEnabled);
            }
        }, 0L);
    }

    @Override
    public void showInterviewDetailView(final Entrevistas.Entrevista entrevista) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InterviewFragment_.super.showInterviewDetailView(entrevista);
            }
        }, 0L);
    }

    @Override
    public void loadPage(final int page) {
        // Runs the parent's loadPage on the AndroidAnnotations background executor with no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InterviewFragment_.super.loadPage(page);
                } catch (final Throwable e) {
                    // Any throwable is passed to the default uncaught-exception handler rather
                    // than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InterviewFragment_.FragmentBuilder_, InterviewFragment>
    {


        @Override
        public InterviewFragment build() {
            // The builder's arguments become the fragment's arguments, from which the parent reads
            // the selected child's name and image.
            InterviewFragment_ fragment_ = new InterviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
