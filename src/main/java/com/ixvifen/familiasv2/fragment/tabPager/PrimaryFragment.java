package com.ixvifen.familiasv2.fragment.tabPager;

import android.content.Context;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.enums.NotificacionesEnum;
import com.ixvifen.familiasv2.utils.LoginHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

/**
 * Base of the home and tab fragments: tracks whether the tab is the visible one, blocks touches
 * while it loads, and keeps the unread counter of its NotificacionesEnum up to date.
 */
public abstract class PrimaryFragment extends Fragment {

    protected boolean mImVisible = false;
    protected boolean isLoading = false;

    private NotificacionesEnum mNotificacion;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mImVisible = isVisibleToUser;
    }

    /**
     * Sets the counter type this tab shows.
     */
    protected void config(NotificacionesEnum notificacion) {
        mNotificacion = notificacion;
    }

    /**
     * Callable from any thread; the window change is posted to the UI thread.
     */
    protected void disableUserInteraction() {
        setUserInteraction(false);
    }

    protected void enableUserInteraction() {
        setUserInteraction(true);
    }

    private void setUserInteraction(boolean enabled) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (enabled) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Downloads the counters off the UI thread, then tells the counter listeners.
     */
    public void reloadContador() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new Thread(() -> {
            new LoginHelper().downloadContadores(context);
            notifyContadores();
        }).start();
    }

    /**
     * Lowers by one the stored counter of this tab's type for the selected child (the user
     * itself when rol is not 4).
     */
    public void decreaseContador() {
        Context context = getContext();
        if (context == null || mNotificacion == null) {
            return;
        }
        SPHelper spHelper = SPHelper.getInstance(context);
        String personaId = spHelper.getRol() == 4 ? spHelper.getHijoSeleccionado() : spHelper.getContexto().Usuario.PersonaId;
        int tipo = mNotificacion.getType();
        int contador = spHelper.getContadores(personaId, tipo);
        if (contador > 0) {
            spHelper.setContador(personaId, tipo, contador - 1);
        }
        notifyContadores();
    }

    private void notifyContadores() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            activity.runOnUiThread(((MainActivity) activity)::updateContadores);
        }
    }
}
