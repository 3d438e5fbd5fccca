package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
 * Binds the timetable tab, wires the day arrows and the calendar, and runs loadContent off the UI
 * thread; the view updates it makes from there are posted back to the UI thread.
 */
public final class ScheduleFragment_ extends ScheduleFragment implements BeanHolder, HasViews, OnViewChangedListener {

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
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_schedule, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mTextViewDaySelector = null;
        mTextDayOfWeek = null;
        mLeftArrow = null;
        mRightArrow = null;
        mListView = null;
        mSwipe = null;
        mNoShedule = null;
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
        mTextViewDaySelector = (TextView) hasViews.internalFindViewById(R.id.tv_day_and_month);
        mTextDayOfWeek = (TextView) hasViews.internalFindViewById(R.id.tv_day_of_week);
        mLeftArrow = hasViews.internalFindViewById(R.id.rl_left_arrow);
        mRightArrow = hasViews.internalFindViewById(R.id.rl_right_arrow);
        mListView = (ListView) hasViews.internalFindViewById(R.id.lv_schedule);
        mSwipe = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe);
        mNoShedule = hasViews.internalFindViewById(R.id.rl_holiday);
        View view_rl_left_arrow = hasViews.internalFindViewById(R.id.rl_left_arrow);
        if (view_rl_left_arrow != null) {
            view_rl_left_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickArrow(view);
                }
            });
        }
        View view_rl_right_arrow = hasViews.internalFindViewById(R.id.rl_right_arrow);
        if (view_rl_right_arrow != null) {
            view_rl_right_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickArrow(view);
                }
            });
        }
        View view_fl_calendar = hasViews.internalFindViewById(R.id.fl_calendar);
        if (view_fl_calendar != null) {
            view_fl_calendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickCalendar();
                }
            });
        }
        afterViews();
    }

    @Override
    public void showNoNoticeMsg(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ScheduleFragment_.super.showNoNoticeMsg(show);
            }
        }, 0L);
    }

    @Override
    public void refreshList() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ScheduleFragment_.super.refreshList();
            }
        }, 0L);
    }

    @Override
    public void enableArrows(final boolean status) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ScheduleFragment_.super.enableArrows(status);
            }
        }, 0L);
    }

    @Override
    public void manageArrowsVisibility() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ScheduleFragment_.super.manageArrowsVisibility();
            }
        }, 0L);
    }

    @Override
    public void setSwipeRefresh(final boolean status) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ScheduleFragment_.super.setSwipeRefresh(status);
            }
        }, 0L);
    }

    @Override
    public void setFooterList(final boolean show) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ScheduleFragment_.super.setFooterList(show);
            }
        }, 0L);
    }

    @Override
    protected void loadContent() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ScheduleFragment_.super.loadContent();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }


    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ScheduleFragment> {

        @Override
        public ScheduleFragment build() {
            ScheduleFragment_ fragment_ = new ScheduleFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
