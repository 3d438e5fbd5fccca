/*
 * Subclass of MarkFragment that wires up the tab's views and threading through AndroidAnnotations.
 * onCreate registers this fragment on its own view-change notifier, and onCreateView inflates
 * fragment_tabpager_mark unless the parent already returns a view. onViewCreated then fires
 * onViewChanged, which finds the list, the two labels, the swipe layout and the two arrow areas,
 * attaches the arrow click handlers and finally calls afterViews. onDestroyView drops every view
 * reference, onItemClick and setSwipeRefresh are moved onto the main thread, and builder() creates
 * instances that carry an argument bundle.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Calificaciones;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarkFragment_ extends MarkFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Belongs to this instance; only listeners registered while it is swapped in during onCreate
     * receive its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration in init_ land on it;
        // restoring the previous notifier after super.onCreate leaves the shared static notifier
        // as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, which is why onViewChanged checks the
        // arrow views for null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent class takes precedence; otherwise the layout is inflated
        // without attaching (false), because the fragment's view is added to the container by the
        // framework.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_mark, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields stops the fragment from holding a destroyed hierarchy; they are
        // filled again by the next onViewChanged.
        contentView_ = null;
        mListView = null;
        mTvClase = null;
        mTvEvaluacion = null;
        mSwipe = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the super call, when contentView_ is already set, so the lookups in
        // onViewChanged find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never put into the map.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = (ExpandableListView) hasViews.internalFindViewById(R.id.expandable_listView);
        mTvClase = (TextView) hasViews.internalFindViewById(R.id.tv_clases);
        mTvEvaluacion = (TextView) hasViews.internalFindViewById(R.id.tv_evaluaciones);
        mSwipe = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe);
        // The arrow areas get listeners only when the lookup finds them, so a layout without them
        // still works.
        View leftArrow = hasViews.internalFindViewById(R.id.rl_left_arrow);
        View rightArrow = hasViews.internalFindViewById(R.id.rl_right_arrow);
        if (leftArrow != null) {
            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClasesClick();
                }
            });
        }
        if (rightArrow != null) {
            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEvaluacionesClick();
                }
            });
        }
        // Called last so every field assigned above is ready when afterViews uses it.
        afterViews();
    }

    @Override
    public void onItemClick(final Calificaciones.EntidadCalificable mark, final int position) {
        // The parent's handling is posted to the main thread through UiThreadExecutor, so callers
        // on other threads can invoke it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MarkFragment_.super.onItemClick(mark, position);
            }
        }, 0L);
    }

    @Override
    public void setSwipeRefresh(final boolean refreshing) {
        // Same main-thread hand-off for the swipe indicator, which may only be changed from the UI
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MarkFragment_.super.setSwipeRefresh(refreshing);
            }
        }, 0L);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MarkFragment> {

        @Override
        public MarkFragment build() {
            // build always returns the subclass, so the wiring above applies, with the builder's
            // args becoming the fragment arguments.
            MarkFragment_ fragment_ = new MarkFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
