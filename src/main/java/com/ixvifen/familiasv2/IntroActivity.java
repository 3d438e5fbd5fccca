/*
 * Shows a three-page swipeable tour whose dot indicators follow the selected page, and records in
 * shared preferences that the onboarding has been shown. The page listener and the first call both
 * go through showIndicator, which restyles all three dots each time.
 */
package com.ixvifen.familiasv2;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvifen.familiasv2.activities.BaseActivity;
import com.ixvifen.familiasv2.adapter.IntroPagerAdapter;
import com.ixvifen.familiasv2.databinding.IntroLayoutBinding;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

/**
 * The tour of the app: three pages to swipe, with a dot per page. The back arrow returns to the
 * screen that opened it.
 */
public class IntroActivity extends BaseActivity {

    private IntroLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IntroLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgNavigation.setOnClickListener(v -> finish());
        binding.viewpager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager()));
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The page listener fires only when the page changes, so the first dot is lit here for the
        // starting page.
        showIndicator(0);

        // This runs on every creation, so the flag is set as soon as the tour opens, not when the
        // user finishes it.
        SharedPreferenceHelper.Companion.setSharedPreferenceBoolean(this, "OnBoardingHasBeenShown", true);
    }

    /**
     * Every dot gets the primary colour, and only the dot at position is fully opaque; the others
     * are at 30% alpha. For example, position 1 lights the second dot. A position outside 0..2
     * leaves all three dimmed.
     */
    private void showIndicator(int position) {
        View[] indicators = {binding.indicator1, binding.indicator2, binding.indicator3};
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            indicators[i].setAlpha(i == position ? 1f : 0.3f);
        }
    }
}
