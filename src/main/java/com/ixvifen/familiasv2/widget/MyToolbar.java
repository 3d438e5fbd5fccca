package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.interfaces.ContadorListenerId;
import com.ixvifen.familiasv2.interfaces.IContadorListener;
import com.ixvifen.familiasv2.interfaces.IToolbarListener;
import com.ixvifen.familiasv2.utils.SPHelper;

/**
 * Root of the toolbar layout: my-space and settings buttons, the unread counter, the screen title
 * or the selected child, and a back button. Clicks are passed to the listener as MYSPACE,
 * MYSETTINGS, KIDS or BACK.
 */
public class MyToolbar extends Toolbar implements IContadorListener, View.OnClickListener {

    public static final int MYSPACE = 0;
    public static final int MYSETTINGS = 1;
    public static final int KIDS = 2;
    public static final int BACK = 3;

    private IToolbarListener mListener;

    public MyToolbar(Context context) {
        super(context);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.btn_menu_my_space).setOnClickListener(this);
        findViewById(R.id.btn_menu_settings).setOnClickListener(this);
        findViewById(R.id.child_data).setOnClickListener(this);
        findViewById(R.id.img_close_custom_dialog).setOnClickListener(this);
    }

    public void setListener(IToolbarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_menu_my_space) {
            mListener.onButtonClicked(MYSPACE);
        } else if (id == R.id.btn_menu_settings) {
            mListener.onButtonClicked(MYSETTINGS);
        } else if (id == R.id.child_data) {
            mListener.onButtonClicked(KIDS);
        } else if (id == R.id.img_close_custom_dialog) {
            mListener.onButtonClicked(BACK);
        }
    }

    public void showMenuSettings(boolean show) {
        findViewById(R.id.btn_menu_settings).setVisibility(show ? VISIBLE : GONE);
    }

    public void showMenuMySpace(boolean show) {
        findViewById(R.id.btn_menu_my_space).setVisibility(show ? VISIBLE : GONE);
    }

    public void showContadores(boolean show) {
        findViewById(R.id.tv_number_news).setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The badge shows the sum of every stored counter and hides at zero.
     */
    public void loadContadores() {
        int total = SPHelper.getInstance(getContext()).getTotalContadores();
        ((TextView) findViewById(R.id.tv_number_news)).setText(String.valueOf(total));
        showContadores(total > 0);
    }

    /**
     * Marks the child area as selected while the kids list is open.
     */
    public void openKids(boolean open) {
        findViewById(R.id.child_data).setSelected(open);
    }

    public void showBackButton(boolean show) {
        findViewById(R.id.img_close_custom_dialog).setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The title takes the place of the child's name and photo.
     */
    public void showTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_toolbar);
        tvTitle.setText(title);
        tvTitle.setVisibility(VISIBLE);
        findViewById(R.id.child_data).setVisibility(GONE);
    }

    /**
     * Shows the child's name and photo in place of the title, or hides them.
     */
    public void showKid(boolean show, String name, String photoUrl) {
        findViewById(R.id.child_data).setVisibility(show ? VISIBLE : GONE);
        if (show) {
            findViewById(R.id.tv_toolbar).setVisibility(GONE);
            ((TextView) findViewById(R.id.tv_child_name)).setText(name);
            Glide.with(getContext())
                    .load(photoUrl)
                    .error(R.drawable.mishijos_avatar_defecto)
                    .into((ImageView) findViewById(R.id.iv_child_image));
        }
    }

    @Override
    public ContadorListenerId getContadorListenerId() {
        return ContadorListenerId.TOOLBAR;
    }

    @Override
    public void onContadorActualizado() {
        loadContadores();
    }
}
