package com.ixvifen.familiasv2.fragment.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;

/**
 * One page of the app tour: layouts intro_fragment_layout_1..3, each with its title, subtitle
 * and text.
 */
public class IntroPageFragment extends Fragment {

    public static final int PAGES = 3;

    private static final String ARG_PAGE = "com.ixvifen.familiasv2.INTRO_PAGE";

    private static final int[] LAYOUTS = {R.layout.intro_fragment_layout_1, R.layout.intro_fragment_layout_2, R.layout.intro_fragment_layout_3};
    private static final int[] TITLES = {R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3};
    private static final int[] SUBTITLES = {R.string.intro_subtitle_1, R.string.intro_subtitle_2, R.string.intro_subtitle_3};
    private static final int[] TEXTS = {R.string.intro_text_1, R.string.intro_text_2, R.string.intro_text_3};

    public static IntroPageFragment newInstance(int page) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int page = requireArguments().getInt(ARG_PAGE);
        View view = inflater.inflate(LAYOUTS[page], container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(TITLES[page]);
        ((TextView) view.findViewById(R.id.tv_subttitle)).setText(SUBTITLES[page]);
        ((TextView) view.findViewById(R.id.tv_text)).setText(TEXTS[page]);
        return view;
    }
}
