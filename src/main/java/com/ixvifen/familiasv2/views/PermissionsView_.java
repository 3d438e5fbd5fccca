/*
 * Builds the permissions view from code or XML, inflating view_permissions exactly once and then
 * binding four child views through the annotation library's view-changed notifier. The bound
 * fields are filled before afterViews runs. Child loading and display are split between threads:
 * loadChildren runs the parent's body on the background executor, and showChildren posts the
 * parent's body to the UI thread. So the parent can call showChildren from inside loadChildren
 * without touching views off the main thread.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.view.View;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.SMAConsentChild;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of PermissionsView: inflates view_permissions, binds the views,
 * loads the children in the background and shows them on the UI thread.
 */
public final class PermissionsView_
    extends PermissionsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Both build and the XML inflater call onFinishInflate, so this flag is what stops the layout
     * from being inflated and bound a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PermissionsView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Code-built instances have no XML inflater to call onFinishInflate, so build calls it itself
     * to inflate and bind before returning.
     */
    public static PermissionsView build(Context context) {
        PermissionsView_ instance = new PermissionsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_permissions, this);
            // Must come after inflate: it calls onViewChanged, which looks the child views up by
            // id and would find nothing earlier.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's own notifier the current one just long enough to register the listener
        // on it. It then restores the previous notifier, so other views being built at the same
        // time keep theirs.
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
        this.appTrackingPermissionItemView = hasViews.internalFindViewById(R.id.appTrackingPermissionItemView);
        this.rvSmaImagePermissionChildren = hasViews.internalFindViewById(R.id.rv_sma_image_permission_children);
        this.permissionProgressBar = hasViews.internalFindViewById(R.id.permissionProgressBar);
        this.permissionsScrollView = hasViews.internalFindViewById(R.id.permissionsScrollView);
        // Runs only after all four fields are assigned, so afterViews can use any of them.
        afterViews();
    }

    @Override
    void showChildren(final List<SMAConsentChild> children) {
        // Zero delay: the parent's body runs on the UI thread as soon as possible, or inline if
        // the call is already on it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PermissionsView_.super.showChildren(children);
            }
        }, 0L);
    }

    @Override
    void loadChildren() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                // Any throwable from the parent's body goes to the process-wide default handler
                // instead of ending silently inside the executor task.
                try {
                    PermissionsView_.super.loadChildren();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
