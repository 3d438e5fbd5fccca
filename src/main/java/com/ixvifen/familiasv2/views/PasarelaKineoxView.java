package com.ixvifen.familiasv2.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.PasarelaPagoOnlineKineox;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared part of the Kineox gateway views: shows the bank's page, and when the page reaches its ok
 * or ko address, or the dialog is closed, asks the server for the payment summary, releases an
 * unpaid bill and tells mKineoxListener whether the payment was made.
 */
public abstract class PasarelaKineoxView<T> extends BaseView {

    protected String mPagoId;
    protected int mTransaccionId;
    private String mUrlOk;
    private String mUrlKo;
    private boolean mOpened = false;
    private boolean mFinished = false;
    /** Set by a subclass that shows the summary in place; the dialog then stays open. */
    protected boolean mShowsResult = false;

    protected PasarelaKineoxView(Context context) {
        super(context);
        inflate(getContext(), R.layout.loading, this);
    }

    /** Summary request of the country: (bill id, transaction id). */
    protected abstract void getResumen(String pagoId, int transaccionId, Callback<T> callback);

    /** Release request of the country for a bill left unpaid. */
    protected abstract void unlock(String pagoId, Callback<Boolean> callback);

    /** Whether the summary says the bill is paid; fills the result layout where there is one. */
    protected abstract boolean onResumen(T resumen);

    @SuppressLint("SetJavaScriptEnabled")
    protected void openGateway(String pagoId, PasarelaPagoOnlineKineox pasarela) {
        mPagoId = pagoId;
        mTransaccionId = pasarela.TransaccionId;
        mUrlOk = pasarela.UrlOk;
        mUrlKo = pasarela.UrlKo;
        mOpened = true;

        removeAllViews();
        inflate(getContext(), R.layout.view_pasarela_kineox, this);
        WebView webView = findViewById(R.id.webViewKineox);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isResultUrl(url)) {
                    finishPayment();
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(pasarela.Url);
    }

    private boolean isResultUrl(String url) {
        return url != null && ((mUrlOk != null && url.startsWith(mUrlOk)) || (mUrlKo != null && url.startsWith(mUrlKo)));
    }

    /**
     * Runs once: the summary decides the result; an unpaid bill is released so it can be paid
     * again later.
     */
    protected void finishPayment() {
        if (mFinished || !mOpened) {
            return;
        }
        mFinished = true;
        getResumen(mPagoId, mTransaccionId, new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                boolean paid = response.isSuccessful() && response.body() != null && onResumen(response.body());
                endPayment(paid);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                endPayment(false);
            }
        });
    }

    private void endPayment(boolean paid) {
        if (!paid) {
            unlock(mPagoId, new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                }
            });
        }
        if (mKineoxListener != null) {
            mKineoxListener.onPaymentFinished(paid);
        }
        // A gateway still on screen closes unless it shows the summary.
        if (isAttachedToWindow() && !mShowsResult && mListener != null) {
            mListener.OnCloseDialog();
        }
    }

    /** Fills one field of a result layout. */
    protected void setText(int id, String text) {
        TextView tv = findViewById(id);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /** Closing the dialog before the bank answered still settles the payment. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        finishPayment();
    }
}
