/*
 * Completes LegalTermsActivity. After the parent's onCreate it sets the legal_terms_activity
 * layout, and the setContentView override fires onViewChanged. That callback finds the next
 * button, wires its click to onNextClicked and calls afterViews. IntentBuilder_ starts the screen
 * from any Context, and for a result when that context is an Activity.
 */
package com.ixvifen.familiasv2.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;

import com.ixvifen.familiasv2.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the layout, the view lookup and the click wiring to LegalTermsActivity.
 */
public final class LegalTermsActivity_ extends LegalTermsActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers this activity with the notifier made current just above, so the notification
        // from setContentView reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate and after the previous notifier is restored, so
        // only this activity's own notifier carries the listener.
        setContentView(R.layout.legal_terms_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mBtnNext is assigned before afterViews, because each step calls onStepShown as it shows,
        // and onStepShown writes the button's text.
        mBtnNext = hasViews.internalFindViewById(R.id.legal_terms_btn_next);
        if (mBtnNext != null) {
            mBtnNext.setOnClickListener(view -> LegalTermsActivity_.this.onNextClicked());
        }
        // In a recreated activity the restored fragment is already in the container, so afterViews
        // does not add step 1 again.
        afterViews();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, LegalTermsActivity_.class);
        }

        /**
         * HttpClient may hand in a context that is not an Activity; such a start needs a new task.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity gets a start that returns a result; in the other branch the
            // requestCode is not used.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
