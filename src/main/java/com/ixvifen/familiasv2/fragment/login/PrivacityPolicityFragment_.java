/*
 * Runs before and around the superclass's own lifecycle code so that its fields are ready when
 * that code runs. onCreate makes this instance the listener of its own notifier and copies the
 * first-time flag from the arguments, before super.onCreate. onCreateView keeps a view the
 * superclass returns, or inflates the layout itself. onViewCreated then fires the notifier, and
 * onViewChanged fills the three view fields, wires the button and hands over to afterViews.
 * onDestroyView clears them again.
 */
package com.ixvifen.familiasv2.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of PrivacityPolicityFragment: reads KEY_IS_FIRST_TIME, inflates
 * fragment_policity_privacity, binds the views and the accept button, then runs afterViews.
 */
public final class PrivacityPolicityFragment_ extends PrivacityPolicityFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one, so the registration
        // inside init_ lands on it and not on some other notifier. The previous notifier is put
        // back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView has stored the root and after onDestroyView has cleared
        // it. Any lookup outside that window therefore gets a null view.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes priority; the layout is inflated only when that
        // is null. attachToRoot is false because the fragment manager attaches the returned view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_policity_privacity, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old hierarchy be released while the fragment
        // object itself stays alive without a view.
        contentView_ = null;
        mWebView = null;
        mBtnNext = null;
        mTitle = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = getArguments();
        // When there are no arguments or the key is absent, mIsFirstTime keeps its field default.
        if (args != null && args.containsKey("com.ixvifen.familiasv2.KEY_IS_FIRST_TIME")) {
            mIsFirstTime = args.getBoolean("com.ixvifen.familiasv2.KEY_IS_FIRST_TIME");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier calls onViewChanged here, after the view exists, so internalFindViewById
        // can resolve the ids against contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mWebView = (WebView) hasViews.internalFindViewById(R.id.container_webview);
        mBtnNext = (Button) hasViews.internalFindViewById(R.id.btn_next);
        mTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title_privacity_policity);
        // The listener is attached only when the layout has a btn_next view; otherwise clicks have
        // no handler.
        if (mBtnNext != null) {
            mBtnNext.setOnClickListener(view -> PrivacityPolicityFragment_.this.onNextClicked());
        }
        // afterViews runs only after all three fields are assigned, so it can rely on them being
        // set to whatever the layout provides.
        afterViews();
    }
}
