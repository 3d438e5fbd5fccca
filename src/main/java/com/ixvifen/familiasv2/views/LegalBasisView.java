/*
 * Keeps per-section state in parallel arrays, where index 0 is the terms of use and 1 the privacy
 * policy. The constructor wires both headers, draws them collapsed with their default titles, then
 * requests each text for the stored school code. Each callback may replace the section's title,
 * stores its text and redraws it; toggleSection flips the expanded flag and redraws through the
 * same showSection, so what is shown depends only on the arrays.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PoliticaPrivacidad;
import com.ixvifen.familiasv2.utils.SPHelperUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings "Bases legales": two collapsible sections, the school's terms of use and its privacy
 * policy. Tapping a section's header shows or hides its text. The view sets itself up in its
 * constructor, so it works whether it is built directly or through LegalBasisView_.build.
 */
public class LegalBasisView extends BaseView {

    /**
     * Kind codes sent to getLegalTerms; they equal the section indexes here but are passed as a
     * separate argument.
     */
    private static final int CONDICIONES_USO = 0;
    private static final int POLITICA_PRIVACIDAD = 1;

    private final TextView[] mTitleViews = new TextView[2];
    private final ImageView[] mExpandIcons = new ImageView[2];
    private final String[] mTitles = new String[2];
    private final String[] mTexts = new String[2];
    /**
     * All false at start, so both sections open collapsed; a section expanded before its text
     * arrives shows only its title until the callback redraws it.
     */
    private final boolean[] mExpanded = new boolean[2];

    public LegalBasisView(Context context) {
        super(context);
        inflate(context, R.layout.legal_basis, this);

        mTitleViews[0] = findViewById(R.id.tv_title_1);
        mTitleViews[1] = findViewById(R.id.tv_title_2);
        mExpandIcons[0] = findViewById(R.id.img_expand_collapse);
        mExpandIcons[1] = findViewById(R.id.img_expand_collapse_2);
        mTitles[0] = context.getString(R.string.legal_basis_condiciones);
        mTitles[1] = context.getString(R.string.legal_basis_politica_privacidad);

        findViewById(R.id.rl_1).setOnClickListener(v -> toggleSection(0));
        findViewById(R.id.rl_2).setOnClickListener(v -> toggleSection(1));
        // Drawing before loading shows the default titles and down arrows while the requests are
        // pending.
        showSection(0);
        showSection(1);

        loadText(0, CONDICIONES_USO);
        loadText(1, POLITICA_PRIVACIDAD);
    }

    /**
     * The school's text of that kind; its own title replaces the default one.
     */
    private void loadText(final int section, int condicion) {
        String schoolCode = SPHelperUrl.getInstance(getContext()).getColegio();
        Calls.getLegalTerms(schoolCode, condicion, new Callback<PoliticaPrivacidad>() {
            @Override
            public void onResponse(Call<PoliticaPrivacidad> call, Response<PoliticaPrivacidad> response) {
                PoliticaPrivacidad text = response.body();
                // A failed or empty answer, like onFailure, leaves the default title and no text,
                // so expanding that section only flips the arrow.
                if (response.isSuccessful() && text != null) {
                    // A missing or empty server title keeps the localized default.
                    if (text.Titulo != null && !text.Titulo.isEmpty()) {
                        mTitles[section] = text.Titulo;
                    }
                    mTexts[section] = text.Texto;
                    showSection(section);
                }
            }

            @Override
            public void onFailure(Call<PoliticaPrivacidad> call, Throwable t) {
            }
        });
    }

    private void toggleSection(int section) {
        mExpanded[section] = !mExpanded[section];
        showSection(section);
    }

    private void showSection(int section) {
        // Expanded with text, the title is bolded, followed by a blank line and the server text
        // parsed as HTML, all in the header TextView; title T with text <p>x</p> becomes
        // <b>T</b><br/><br/><p>x</p>.
        if (mExpanded[section] && mTexts[section] != null) {
            mTitleViews[section].setText(Html.fromHtml("<b>" + mTitles[section] + "</b><br/><br/>" + mTexts[section], Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTitleViews[section].setText(mTitles[section]);
        }
        mExpandIcons[section].setImageResource(mExpanded[section] ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }
}
