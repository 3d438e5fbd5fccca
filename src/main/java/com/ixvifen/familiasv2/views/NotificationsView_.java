/*
 * Wraps NotificationsView so it can be built in code. It inflates notifications_view into itself
 * once, looks up every switch, the save button, the progress views and the scroll view, wires the
 * save click and then calls afterViews. The two server steps, loadTags and saveTags, are sent to a
 * background executor. showTags and onTagsSaved, which touch the views, are handed to the UI
 * thread, and each override calls the parent's version inside its task. View binding depends on
 * init_ having registered this view on its own notifier before onFinishInflate fires it.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.view.View;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.PushNotificationTag;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of NotificationsView: inflates notifications_view, binds the views,
 * runs the server calls in the background and their results on the UI thread.
 */
public final class NotificationsView_
    extends NotificationsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and the views bound only once, even when
     * both build and the framework call it.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Private notifier on which this view registers itself as the listener; firing it runs
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NotificationsView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view made with new is not inflated from XML, so the framework never calls onFinishInflate
     * on it; build calls it by hand to inflate and bind before returning.
     */
    public static NotificationsView build(Context context) {
        NotificationsView_ instance = new NotificationsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.notifications_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier as the current one so the registration below lands on it,
        // then puts the earlier notifier back as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field gets the view with that id from the inflated layout; all of them are set
        // before afterViews runs at the end.
        this.switchNotifications = hasViews.internalFindViewById(R.id.switch_notifications);
        this.switchActividades = hasViews.internalFindViewById(R.id.switch_actividades);
        this.switchAutorizaciones = hasViews.internalFindViewById(R.id.switch_autorizaciones);
        this.switchAvisos = hasViews.internalFindViewById(R.id.switch_avisos);
        this.switchBoletines = hasViews.internalFindViewById(R.id.switch_boletines);
        this.switchCalificaciones = hasViews.internalFindViewById(R.id.switch_calificaciones);
        this.switchCirculares = hasViews.internalFindViewById(R.id.switch_circulares);
        this.switchIncidencias = hasViews.internalFindViewById(R.id.switch_incidencias);
        this.switchMisReuniones = hasViews.internalFindViewById(R.id.switch_mis_reuniones);
        this.switchObservaciones = hasViews.internalFindViewById(R.id.switch_observaciones);
        this.switchRecibos = hasViews.internalFindViewById(R.id.switch_recibos);
        this.switchTareas = hasViews.internalFindViewById(R.id.switch_tareas);
        this.btnSave = hasViews.internalFindViewById(R.id.btn_save);
        this.progress = hasViews.internalFindViewById(R.id.progress);
        this.progressBackground = hasViews.internalFindViewById(R.id.progress_background);
        this.scrollNotifications = hasViews.internalFindViewById(R.id.scroll_notifications);
        // The click listener is wired only if the layout has a save button.
        if (this.btnSave != null) {
            this.btnSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NotificationsView_.this.onSaveClick();
                }
            });
        }
        // Runs last so afterViews sees every field bound.
        afterViews();
    }

    @Override
    void showTags(final List<PushNotificationTag> tags) {
        // The parent's showTags runs inside a task posted to the UI thread, so it can be called
        // from the background load.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                NotificationsView_.super.showTags(tags);
            }
        }, 0L);
    }

    @Override
    void onTagsSaved(final boolean saved) {
        // The parent's onTagsSaved likewise runs on the UI thread, since it reacts to a save made
        // in the background.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                NotificationsView_.super.onTagsSaved(saved);
            }
        }, 0L);
    }

    @Override
    void loadTags() {
        // The parent's loadTags runs on a background thread; any throwable it raises is passed to
        // the thread's default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    NotificationsView_.super.loadTags();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void saveTags(final List<PushNotificationTag> changed) {
        // As in loadTags, the save of the changed tags runs off the UI thread, with throwables
        // passed to the default handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    NotificationsView_.super.saveTags(changed);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
