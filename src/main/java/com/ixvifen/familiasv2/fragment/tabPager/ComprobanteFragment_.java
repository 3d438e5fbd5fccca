package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Comprobantes;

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
 * Binds the views, reads the arguments, and moves UI updates to the main thread. loadPage runs on
 * a background thread.
 */
public final class ComprobanteFragment_ extends ComprobanteFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String M_IS_ABOUT_ME_ARG = "com.ixvifen.familiasv2.KEY_IS_ABOUT_ME";
    public static final String M_IS_LOADED_FROM_MY_SPACE_ARG = "mIsLoadedFromMySpace";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is active while init_ registers it. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);

        // Inflates fragment_tabpager_bill when the parent class returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tabpager_bill, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping view references after destroy. The parent's UI methods check these fields for
        // null.
        contentView_ = null;
        mListView = null;
        mNoBill = null;
        mSwipe = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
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
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = (ListView) hasViews.internalFindViewById(R.id.lv_bill);
        mNoBill = hasViews.internalFindViewById(R.id.ll_no_bill);
        mSwipe = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe);
        // afterViews dereferences the three views, so it must run only after they are bound.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(M_IS_ABOUT_ME_ARG)) {
                // Booleans travel as Serializable. A missing key keeps the default of false.
                mIsAboutMe = (Boolean) args.getSerializable(M_IS_ABOUT_ME_ARG);
            }
            if (args.containsKey(M_IS_LOADED_FROM_MY_SPACE_ARG)) {
                mIsLoadedFromMySpace = (Boolean) args.getSerializable(M_IS_LOADED_FROM_MY_SPACE_ARG);
            }
        }
    }

    @Override
    public void showNoBillMsg(final boolean show) {
        // Posted to the UI thread with no delay, because loadContent calls this from the
        // background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ComprobanteFragment_.super.showNoBillMsg(show);
            }
        }, 0L);
    }

    @Override
    public void refreshList(final List<Comprobantes.Comprobante> elements) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ComprobanteFragment_.super.refreshList(elements);
            }
        }, 0L);
    }

    @Override
    public void setSwipeRefresh(final boolean refresh) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ComprobanteFragment_.super.setSwipeRefresh(refresh);
            }
        }, 0L);
    }

    @Override
    public void setFooterList(final boolean adding) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ComprobanteFragment_.super.setFooterList(adding);
            }
        }, 0L);
    }

    @Override
    public void loadPage(final int page) {
        // Keeps the network call in loadContent off the UI thread. A throwable is passed to the
        // default uncaught exception handler so it is not silently lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ComprobanteFragment_.super.loadPage(page);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ComprobanteFragment> {

        @Override
        public ComprobanteFragment build() {
            ComprobanteFragment_ fragment_ = new ComprobanteFragment_();
            // args holds what the builder methods stored, under the same keys
            // injectFragmentArguments_ reads.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mIsAboutMe(Boolean mIsAboutMe) {
            args.putSerializable(M_IS_ABOUT_ME_ARG, mIsAboutMe);
            return this;
        }

        public FragmentBuilder_ mIsLoadedFromMySpace(Boolean mIsLoadedFromMySpace) {
            args.putSerializable(M_IS_LOADED_FROM_MY_SPACE_ARG, mIsLoadedFromMySpace);
            return this;
        }
    }
}
