/*
 * Hooks the superclass into AndroidAnnotations' view-changed notification and reroutes three of
 * its methods onto the right threads. The constructor runs init_ to register this view as the
 * listener. onFinishInflate then fires the notification, whose callback calls afterViews. Sending
 * justifications goes to a background executor, while incidence and screen updates go to the UI
 * thread.
 */
package com.ixvifen.familiasv2.views;

import android.view.View;

import com.ixvifen.familiasv2.adapter.IncidencesAdapter;
import com.ixvifen.familiasv2.api.object.Incidencias;
import com.ixvifen.familiasv2.api.object.Justificacion;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.fragment.tabPager.IncidencesFragment;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of JustifyIncidencesView. The fragment creates it with the public
 * constructor, so the constructor itself finishes the inflation step that calls afterViews. The
 * justification calls run off the UI thread and their screen updates are posted back to it.
 */
public final class JustifyIncidencesView_ extends JustifyIncidencesView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public JustifyIncidencesView_(IncidencesFragment fragment, IncidencesAdapter adapter, View view,
                                  List<Incidencias.Incidencia> incidences, LicenceEnum permissionType) {
        super(fragment, adapter, view, incidences, permissionType);
        // init_ must come first: without a registered listener, the notification in
        // onFinishInflate would reach nobody and afterViews would never run.
        init_();
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        // The flag limits the view notification to one, even if onFinishInflate runs again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one only long enough to register the listener
        // with it. It then restores the previous notifier, so registrations elsewhere keep going
        // to that one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's lookups go through the view's own findViewById.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void sendJustificacionIncidencias(final List<Incidencias.Incidencia> items, final Justificacion jus) {
        // Runs the superclass's send on a background executor thread. Any throwable goes to the
        // default uncaught exception handler rather than being dropped inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    JustifyIncidencesView_.super.sendJustificacionIncidencias(items, jus);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void updateIncidencia(final Incidencias.Incidencia incidence) {
        // Callers on any thread get the update run on the UI thread with zero delay; refreshScreen
        // below is wrapped the same way.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                JustifyIncidencesView_.super.updateIncidencia(incidence);
            }
        }, 0L);
    }

    @Override
    public void refreshScreen(final boolean isOk) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                JustifyIncidencesView_.super.refreshScreen(isOk);
            }
        }, 0L);
    }
}
