package com.ixvifen.familiasv2.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixvifen.familiasv2.api.object.Colegio;
import com.ixvifen.familiasv2.utils.SPHelperUrl;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DatosPublicosHelper {

    public interface ShouldShowBannerCallback {
        void onResult(boolean shouldShow);
    }

    /**
     * The Apprender banner is shown when the school's public data offers an Apprender URL (kept
     * for SPHelperUrl.getUrlApprender) and the user has not closed the banner since signing in.
     * The answer comes on the main thread; without a stored tenant no request is made.
     */
    public static void shouldShowBanner(Context context, ShouldShowBannerCallback callback) {
        SPHelperUrl spHelperUrl = SPHelperUrl.getInstance(context);
        if (spHelperUrl.didUserDismissBanner()) {
            callback.onResult(false);
            return;
        }
        String tenant = SharedPreferenceHelper.Companion.getSharedPreferenceString(context, "user_routing_tenantid_value", "");
        Calls.getDatosPublicos(context, tenant, new Callback<Colegio>() {
            @Override
            public void onResponse(Call<Colegio> call, Response<Colegio> response) {
                Colegio colegio = response.body();
                boolean show = colegio != null && !TextUtils.isEmpty(colegio.UrlApprender);
                if (show) spHelperUrl.setUrlApprender(colegio.UrlApprender);
                callback.onResult(show);
            }

            @Override
            public void onFailure(Call<Colegio> call, Throwable t) {
                callback.onResult(false);
            }
        });
    }
}
