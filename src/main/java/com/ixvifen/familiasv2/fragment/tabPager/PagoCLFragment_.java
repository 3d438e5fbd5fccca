/*
 * Subclass of PagoCLFragment that uses AndroidAnnotations to fill in its arguments, views, click
 * handling and threading, in the same order as the bill tab. onCreate attaches this fragment to
 * its own notifier and copies the two Boolean arguments into fields. The view comes from the
 * superclass or from fragment_tabpager_pagos_cl. onViewCreated fires onViewChanged, which binds
 * the list, empty-message, swipe and type-label views, wires the types container to
 * onOpenIncidenceDialogClick and runs afterViews. The four UI methods post to the main thread, and
 * loadPage runs on a background thread. Instances come from builder(), which stores the arguments
 * before onCreate runs.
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
import com.ixvifen.familiasv2.api.object.PagosCL;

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

public final class PagoCLFragment_ extends PagoCLFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String M_IS_ABOUT_ME_ARG = "com.ixvifen.familiasv2.KEY_IS_ABOUT_ME";
    public static final String M_IS_LOADED_FROM_MY_SPACE_ARG = "mIsLoadedFromMySpace";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier directs the registration in init_ to it. Putting
        // the old one back afterwards keeps other fragments from registering here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so the superclass sees them already set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Without a view, every lookup returns null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_tabpager_pagos_cl is inflated only if the superclass returned no view. It is
        // not attached, because the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_pagos_cl, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // All five references are dropped when the view is destroyed and rebound by onViewChanged
        // when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        mListView = null;
        mNoBill = null;
        mSpinner = null;
        mSwipe = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier is fired only after contentView_ exists, which is what lets onViewChanged's
        // lookups succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // A key that was never put returns null.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = (ListView) hasViews.internalFindViewById(R.id.lv_bill);
        mNoBill = hasViews.internalFindViewById(R.id.ll_no_bill);
        mSwipe = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe);
        // The view at tv_pago_type is cast to TextView, so a view of another type at that id
        // throws ClassCastException.
        mSpinner = (TextView) hasViews.internalFindViewById(R.id.tv_pago_type);
        // The types container is optional. When it is absent no click handler is set, and tapping
        // the area does nothing.
        View typesContainer = hasViews.internalFindViewById(R.id.incidences_types_container);
        if (typesContainer != null) {
            typesContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the container opens the incidence dialog through the superclass.
                    onOpenIncidenceDialogClick();
                }
            });
        }
        // afterViews dereferences the list, swipe layout and type label, so these ids must exist
        // in the layout.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A missing key leaves the field as it was, and a stored null reads back as a null
            // Boolean.
            if (args_.containsKey("com.ixvifen.familiasv2.KEY_IS_ABOUT_ME")) {
                mIsAboutMe = (Boolean) args_.getSerializable("com.ixvifen.familiasv2.KEY_IS_ABOUT_ME");
            }
            if (args_.containsKey("mIsLoadedFromMySpace")) {
                mIsLoadedFromMySpace = (Boolean) args_.getSerializable("mIsLoadedFromMySpace");
            }
        }
    }

    @Override
    public void showNoBillMsg(final boolean show) {
        // The work is posted to the main thread with no delay, so a caller on another thread
        // returns before the view changes.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PagoCLFragment_.super.showNoBillMsg(show);
            }
        }, 0L);
    }

    @Override
    public void refreshList(final List<PagosCL.Pago> pagos) {
        // The list reaches the superclass only once the posted task runs on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PagoCLFragment_.super.refreshList(pagos);
            }
        }, 0L);
    }

    @Override
    public void setSwipeRefresh(final boolean refreshing) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PagoCLFragment_.super.setSwipeRefresh(refreshing);
            }
        }, 0L);
    }

    @Override
    public void setFooterList(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PagoCLFragment_.super.setFooterList(show);
            }
        }, 0L);
    }

    @Override
    public void loadPage(final int page) {
        // The page is loaded on a background thread, and the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PagoCLFragment_.super.loadPage(page);
                } catch (Throwable e) {
                    // An exception from loadPage goes to the default uncaught-exception handler
                    // rather than being lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PagoCLFragment> {

        @Override
        public PagoCLFragment build() {
            PagoCLFragment_ fragment_ = new PagoCLFragment_();
            // The argument bundle built by the setters is attached before the fragment is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mIsAboutMe(Boolean mIsAboutMe) {
            // The value is stored as a Serializable under the key that injectFragmentArguments_
            // reads back.
            args.putSerializable(M_IS_ABOUT_ME_ARG, mIsAboutMe);
            return this;
        }

        public FragmentBuilder_ mIsLoadedFromMySpace(Boolean mIsLoadedFromMySpace) {
            args.putSerializable(M_IS_LOADED_FROM_MY_SPACE_ARG, mIsLoadedFromMySpace);
            return this;
        }
    }
}
