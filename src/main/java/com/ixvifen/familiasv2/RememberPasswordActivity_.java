/*
 * Completes RememberPasswordActivity. Before the parent's onCreate it reads the user name from the
 * start intent. It then sets the layout, which triggers onViewChanged to find the six views,
 * attach the button's click to onNextClicked and run afterViews. IntentBuilder_ builds the start
 * intent with the user name under M_USER_NAME_EXTRA and starts it from a Context or from a support
 * Fragment.
 */
package com.ixvifen.familiasv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the layout, the extra, the view lookup and the click wiring to RememberPasswordActivity.
 */
public final class RememberPasswordActivity_ extends RememberPasswordActivity implements HasViews, OnViewChangedListener {

    public static final String M_USER_NAME_EXTRA = "mUserName";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read first so mUserName is ready when step 2 is built. Without the extra,
        // mUserName stays null.
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_remember_password);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // When the key is absent, mUserName keeps whatever value it already had.
        if (extras_ != null && extras_.containsKey(M_USER_NAME_EXTRA)) {
            mUserName = extras_.getString(M_USER_NAME_EXTRA);
        }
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

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mButton = hasViews.internalFindViewById(R.id.remember_passwd_button);
        mClose = hasViews.internalFindViewById(R.id.remember_passwd_close);
        mSchoolBadge = hasViews.internalFindViewById(R.id.remember_passwd_school_badge);
        mSchoolName = hasViews.internalFindViewById(R.id.remember_passwd_school_name);
        mLoadingBackground = hasViews.internalFindViewById(R.id.remember_passwd_loading_background);
        mLoadingProgress = hasViews.internalFindViewById(R.id.remember_passwd_loading_progress);
        // The click is attached only when the layout contains the button.
        if (mButton != null) {
            mButton.setOnClickListener(view -> RememberPasswordActivity_.this.onNextClicked());
        }
        // afterViews runs last so every view it uses is already assigned.
        afterViews();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RememberPasswordActivity_.class);
        }

        /**
         * The fragment's activity is used as the context, so the fragment must be attached when
         * the builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RememberPasswordActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A fragment start comes first, so the result goes back to that fragment. Otherwise an
         * Activity context starts the screen for a result, and any other context just starts it,
         * so no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the name under the same key that injectExtras_ reads.
         */
        public IntentBuilder_ mUserName(String mUserName) {
            return super.extra(M_USER_NAME_EXTRA, mUserName);
        }
    }
}
