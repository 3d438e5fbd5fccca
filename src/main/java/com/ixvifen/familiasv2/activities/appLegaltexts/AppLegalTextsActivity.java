/*
 * Builds its screen in code: a WebView fills the space above a row with decline and accept
 * buttons. It fetches the conditions of use and, once that call ends, the privacy policy,
 * appending each to one HTML page in the shared texts buffer. The delegate from the "delegate"
 * intent extra is told the outcome. Accept first posts the acceptance and reports only if that
 * succeeds; decline reports at once. Both finish the screen.
 */
package com.ixvifen.familiasv2.activities.appLegaltexts;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.activities.BaseActivity;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PoliticaPrivacidad;
import com.ixvifen.familiasv2.utils.SPHelperUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shown during sign-in while the user has not accepted the app's legal texts (the school's
 * conditions of use and privacy policy). Accepting records it on the server and lets the delegate
 * go on; declining hands back to the delegate, which returns to the sign-in screen.
 */
public class AppLegalTextsActivity extends BaseActivity {

    private static final int CONDICIONES_USO = 0;
    private static final int POLITICA_PRIVACIDAD = 1;

    private AppLegalTextsViewDelegate delegate;
    private WebView webView;
    private Button acceptButton;
    private final StringBuilder texts = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both buttons report to this delegate, so whoever starts this screen must put it in the
        // extra.
        delegate = (AppLegalTextsViewDelegate) getIntent().getSerializableExtra("delegate");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        webView = new WebView(this);
        // Height 0 with weight 1 makes the WebView take all the height the button row does not
        // use.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        Button declineButton = new Button(this);
        declineButton.setText(R.string.button_rechazar);
        declineButton.setOnClickListener(v -> decline());
        acceptButton = new Button(this);
        acceptButton.setText(R.string.button_aceptar);
        acceptButton.setOnClickListener(v -> accept());
        // Width 0 with equal weights splits the row evenly between the two buttons.
        buttons.addView(declineButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(acceptButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);

        // The second fetch starts only from the first one's callback, so the page always shows the
        // conditions before the privacy policy.
        loadText(CONDICIONES_USO, () -> loadText(POLITICA_PRIVACIDAD, null));
    }

    /**
     * Appends the school's text of that kind to the page, then runs next.
     */
    private void loadText(int condicion, Runnable next) {
        String schoolCode = SPHelperUrl.getInstance(this).getColegio();
        Calls.getLegalTerms(schoolCode, condicion, new Callback<PoliticaPrivacidad>() {
            @Override
            public void onResponse(Call<PoliticaPrivacidad> call, Response<PoliticaPrivacidad> response) {
                PoliticaPrivacidad text = response.body();
                // Each success appends a heading and the text, then reloads the whole page built
                // so far. After both calls succeed, the page is the conditions block followed by
                // the privacy block. A failed or empty answer adds nothing but still runs next, so
                // one missing text does not stop the other.
                if (response.isSuccessful() && text != null) {
                    texts.append("<h3>").append(text.Titulo).append("</h3>").append(text.Texto);
                    webView.loadDataWithBaseURL(null, texts.toString(), "text/html", "UTF-8", null);
                }
                if (next != null) next.run();
            }

            @Override
            public void onFailure(Call<PoliticaPrivacidad> call, Throwable t) {
                if (next != null) next.run();
            }
        });
    }

    private void accept() {
        // Disabled while the call runs so a second tap cannot post the acceptance twice;
        // onAcceptFailed turns it back on.
        acceptButton.setEnabled(false);
        Calls.postAcceptAppLegalTexts(this, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The delegate is told before finish, so it can go on with sign-in.
                    delegate.didAcceptAppLegalTexts(AppLegalTextsActivity.this);
                    finish();
                } else {
                    onAcceptFailed();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                onAcceptFailed();
            }
        });
    }

    private void onAcceptFailed() {
        acceptButton.setEnabled(true);
        Toast.makeText(this, R.string.error_internet_connection, Toast.LENGTH_LONG).show();
    }

    private void decline() {
        // Declining makes no server call; it only hands control back to the delegate.
        delegate.didCancelAppLegalTexts(this);
        finish();
    }
}
