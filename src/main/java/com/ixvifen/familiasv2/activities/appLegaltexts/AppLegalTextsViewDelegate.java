package com.ixvifen.familiasv2.activities.appLegaltexts;

import android.content.Context;

import java.io.Serializable;

/**
 * Told by AppLegalTextsActivity whether the user accepted the app's legal texts. Travels to the
 * activity as the Intent extra "delegate".
 */
public interface AppLegalTextsViewDelegate extends Serializable {

    void didCancelAppLegalTexts(Context context);

    void didAcceptAppLegalTexts(Context context);
}
