/*
 * Extends LegalBasisView. It fires the view-changed notification once, on the first
 * onFinishInflate, and runs showPdfInViewPager on the UI thread through UiThreadExecutor. build is
 * the factory that creates the view and triggers that first inflation callback itself.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LegalBasisView_
    extends LegalBasisView
    implements HasViews
{

    /**
     * Guards the notification so that repeated onFinishInflate calls do not fire it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LegalBasisView_(Context context) {
        super(context);
        init_();
    }

    public static LegalBasisView build(Context context) {
        LegalBasisView_ instance = new LegalBasisView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier and immediately restores the previous one, with no
        // registration in between.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void showPdfInViewPager(final List<Bitmap> pageBitmaps) {
        // Passes the task to the UI thread with an empty id and no delay. The parent method then
        // runs there with the same bitmap list.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LegalBasisView_.super.showPdfInViewPager(pageBitmaps);
            }

        }
        , 0L);
    }

}
