/*
 * Binds the layout's views into the parent's fields and moves the long-running work off the main
 * thread. onCreate registers this object with its notifier, onCreateView inflates fragment_login_2
 * when the parent makes no view, and onViewCreated triggers onViewChanged, which looks up each
 * view, attaches the click handlers and then calls afterViews. loginAndLoad and downloadCalendario
 * run on a background executor, while showProgressDialog and showErrorDataMsg are posted to the UI
 * thread, so the parent's login sequence can call them from the background. onDestroyView clears
 * the bound fields, which the parent's null checks allow for.
 */
package com.ixvifen.familiasv2.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so that onViewChanged finds views through internalFindViewById on this
 * fragment's content view.
 */
public final class Login2Fragment_ extends Login2Fragment
		implements HasViews, OnViewChangedListener {

	/**
	 * Set between onCreateView and onDestroyView; while it is null, internalFindViewById returns
	 * null.
	 */
	private View contentView_;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping the notifier makes init_ register this fragment on this instance's own
		// notifier; the previous notifier is restored after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Uses the parent's view if it returns one; otherwise it inflates fragment_login_2 without
		// attaching it to the container.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_login_2, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		// Clears every bound view so that the destroyed layout is not held; later background calls
		// then hit the parent's null checks.
		mEtUser = null;
		mEtPass = null;
		mButton = null;
		mWrongDataTxt = null;
		mShowPassword = null;
		mEscudoColegio = null;
		mNombreColegio = null;
		mProgressBar = null;
		mScrollView = null;
		mLogingGoogle = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged, which binds the fields and runs afterViews.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mEtUser = (EditText) hasViews.internalFindViewById(R.id.et_user_name);
		mEtPass = (EditText) hasViews.internalFindViewById(R.id.et_user_pass);
		mButton = (Button) hasViews.internalFindViewById(R.id.btn_next);
		mWrongDataTxt = (TextView) hasViews.internalFindViewById(R.id.tv_wrong_data);
		mShowPassword = (ImageView) hasViews.internalFindViewById(R.id.iv_show_password);
		mEscudoColegio = (ImageView) hasViews.internalFindViewById(R.id.iv_escudo_colegio);
		mNombreColegio = (TextView) hasViews.internalFindViewById(R.id.tv_school_name);
		mProgressBar = (LinearLayout) hasViews.internalFindViewById(R.id.ll_progress);
		mScrollView = (ScrollView) hasViews.internalFindViewById(R.id.scroll_login_2);
		mLogingGoogle = (RelativeLayout) hasViews.internalFindViewById(R.id.sign_in_button);
		// The recover-password text is looked up only to attach its click handler and is not kept
		// in a field.
		View view_tv_recover_pass = hasViews.internalFindViewById(R.id.tv_recover_pass);
		if (mButton!= null) {
			mButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Login2Fragment_.this.onNextClicked();
				}
			});
		}
		if (mLogingGoogle!= null) {
			mLogingGoogle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Login2Fragment_.this.signInGoogle();
				}
			});
		}
		if (view_tv_recover_pass!= null) {
			view_tv_recover_pass.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Login2Fragment_.this.recoverPassword();
				}
			});
		}
		// Runs last so that every field it uses is already bound.
		afterViews();
	}

	@Override
	public void showProgressDialog(final boolean enable) {
		// Posted to the UI thread with no delay, so the background login can call it directly.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				Login2Fragment_.super.showProgressDialog(enable);
			}
		}, 0L);
	}

	@Override
	public void showErrorDataMsg(final int text_txt) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				Login2Fragment_.super.showErrorDataMsg(text_txt);
			}
		}, 0L);
	}

	@Override
	public void loginAndLoad(final Boolean acceso_google) {
		// Runs on the background executor, so callers return at once; any throwable is passed to
		// the default uncaught exception handler.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					Login2Fragment_.super.loginAndLoad(acceso_google);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void downloadCalendario() {
		// Also runs in the background, so inside loginAndLoad the calendar download runs alongside
		// the rest of the sequence instead of finishing before it.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					Login2Fragment_.super.downloadCalendario();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	/**
	 * Builds a Login2Fragment_ that carries the builder's argument bundle.
	 */
	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, Login2Fragment> {

		@Override
		public Login2Fragment build() {
			Login2Fragment_ fragment_ = new Login2Fragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
