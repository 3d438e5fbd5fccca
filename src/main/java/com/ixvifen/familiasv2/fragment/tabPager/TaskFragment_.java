package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Tareas;
import com.ixvifen.familiasv2.widget.TextViewTime;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import de.halfbit.pinnedsection.PinnedSectionListView;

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
 * Binds the homework tab, wires its filters and runs loadPage off the UI thread; the list updates
 * that loadContent makes from there are posted back to the UI thread.
 */
public final class TaskFragment_ extends TaskFragment implements BeanHolder, HasViews, OnViewChangedListener {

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
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_task, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mListView = null;
        mSwipe = null;
        mTvOrderType = null;
        mTextDesde = null;
        mNoTask = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        mListView = (PinnedSectionListView) hasViews.internalFindViewById(R.id.lv_task);
        mSwipe = (SwipyRefreshLayout) hasViews.internalFindViewById(R.id.swipe);
        mTvOrderType = (TextView) hasViews.internalFindViewById(R.id.tv_order_type);
        mTextDesde = (TextViewTime) hasViews.internalFindViewById(R.id.textDesde);
        mNoTask = hasViews.internalFindViewById(R.id.ll_no_task);
        View view_tasks_types_container = hasViews.internalFindViewById(R.id.tasks_types_container);
        if (view_tasks_types_container != null) {
            view_tasks_types_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTaskTypeClick();
                }
            });
        }
        View view_textDesde = hasViews.internalFindViewById(R.id.textDesde);
        if (view_textDesde != null) {
            view_textDesde.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDateClick();
                }
            });
        }
        View view_img_refresh = hasViews.internalFindViewById(R.id.img_refresh);
        if (view_img_refresh != null) {
            view_img_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClearDateClick();
                }
            });
        }
        afterViews();
    }

    @Override
    public void showNoTaskMsg(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TaskFragment_.super.showNoTaskMsg(show);
            }
        }, 0L);
    }

    @Override
    public void refreshList(final List<Tareas.Tarea> tareas) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TaskFragment_.super.refreshList(tareas);
            }
        }, 0L);
    }

    @Override
    public void setSwipeRefresh(final boolean refresh) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TaskFragment_.super.setSwipeRefresh(refresh);
            }
        }, 0L);
    }

    @Override
    public void setFooterList(final boolean adding) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TaskFragment_.super.setFooterList(adding);
            }
        }, 0L);
    }

    @Override
    public void loadPage(final int page) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    TaskFragment_.super.loadPage(page);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }


    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TaskFragment> {

        @Override
        public TaskFragment build() {
            TaskFragment_ fragment_ = new TaskFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
