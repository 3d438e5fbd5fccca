package com.ixvifen.familiasv2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixvifen.familiasv2.activities.BaseActivity;
import com.ixvifen.familiasv2.fragment.login.Login1Fragment;
import com.ixvifen.familiasv2.utils.FragmentNavigationHelper;

/**
 * Older sign-in with user name and password: hosts the school step (Login1Fragment), then
 * Login2Fragment_, in fl_container, under a back arrow (img_navigation) that Login2Fragment shows and
 * enables while it is idle.
 */
public class LoginActivity extends BaseActivity {

    private ImageView mArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mArrow = findViewById(R.id.img_navigation);
        mArrow.setOnClickListener(v -> onBackPressed());
        setArrow(false);

        if (savedInstanceState == null) {
            FragmentNavigationHelper.setFragment(this, new Login1Fragment(), R.id.fl_container, false);
        }
    }

    public void setArrow(boolean show) {
        mArrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setEnableArrow(boolean enable) {
        mArrow.setEnabled(enable);
    }
}
