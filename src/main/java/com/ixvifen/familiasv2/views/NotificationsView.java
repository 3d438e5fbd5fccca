/*
 * Drives the push settings screen in three stages. First, afterViews needs the switch, button and
 * progress fields already bound. It maps each tag id to its row with every row hidden, makes the
 * master switch open the system settings, applies the system state and starts loading. Then
 * showTags reveals only the listed, licensed topics and stores mTags as the baseline that
 * onSaveClick compares against. Finally, saveTags updates that baseline topic by topic, and
 * onTagsSaved either closes through the listener or redraws from the baseline.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PushNotificationTag;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.PushNotificationUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Push preferences: the master switch mirrors the system setting and opens it; one switch per
 * topic the server lists and the licence allows; Save patches the topics that changed. The
 * server calls are synchronous: NotificationsView_ runs loadTags and saveTags in the background
 * and posts showTags and onTagsSaved back to the UI thread.
 */
public class NotificationsView extends BaseView {

    /**
     * The view on screen, told by MainActivity when the user returns from the system settings.
     */
    public static NotificationsView mInstance;

    /**
     * Dereferenced by afterViews, so they must be bound before it runs. switchNotifications is the
     * master row; each other row belongs to one topic.
     */
    protected NotificationItem switchNotifications;
    protected NotificationItem switchActividades;
    protected NotificationItem switchAutorizaciones;
    protected NotificationItem switchAvisos;
    protected NotificationItem switchBoletines;
    protected NotificationItem switchCalificaciones;
    protected NotificationItem switchCirculares;
    protected NotificationItem switchIncidencias;
    protected NotificationItem switchMisReuniones;
    protected NotificationItem switchObservaciones;
    protected NotificationItem switchRecibos;
    protected NotificationItem switchTareas;
    protected Button btnSave;
    protected ProgressBar progress;
    protected View progressBackground;
    protected ScrollView scrollNotifications;

    /** Topic switch per tag id (PushNotificationUtils.TAGS). */
    private final Map<String, NotificationItem> mTagItems = new LinkedHashMap<>();
    /**
     * Topics as last loaded, updated per topic after each successful patch. It starts empty, so a
     * save before any load patches nothing.
     */
    private List<PushNotificationTag> mTags = new ArrayList<>();

    /**
     * Does no setup itself; the rows and the master switch are configured in afterViews.
     */
    public NotificationsView(Context context) {
        super(context);
    }

    protected void afterViews() {
        mInstance = this;

        // The LinkedHashMap keeps the order of these calls, which onActivityResumed follows. A tag
        // not registered here is ignored by showTags and onSaveClick.
        addTopic(PushNotificationUtils.TAGS.ACTIVIDADES, switchActividades, PushNotificationUtils.TAGS_RESOURCES_IDS.ACTIVIDADES);
        addTopic(PushNotificationUtils.TAGS.AUTORIZACIONES, switchAutorizaciones, PushNotificationUtils.TAGS_RESOURCES_IDS.AUTORIZACIONES);
        addTopic(PushNotificationUtils.TAGS.AVISOS, switchAvisos, PushNotificationUtils.TAGS_RESOURCES_IDS.AVISOS);
        addTopic(PushNotificationUtils.TAGS.BOLETINES, switchBoletines, PushNotificationUtils.TAGS_RESOURCES_IDS.BOLETINES);
        addTopic(PushNotificationUtils.TAGS.CALIFICACIONES, switchCalificaciones, PushNotificationUtils.TAGS_RESOURCES_IDS.CALIFICACIONES);
        addTopic(PushNotificationUtils.TAGS.CIRCULARES, switchCirculares, PushNotificationUtils.TAGS_RESOURCES_IDS.CIRCULARES);
        addTopic(PushNotificationUtils.TAGS.INCIDENCIAS, switchIncidencias, PushNotificationUtils.TAGS_RESOURCES_IDS.INCIDENCIAS);
        // The ENTREVISTAS tag drives the switchMisReuniones row.
        addTopic(PushNotificationUtils.TAGS.ENTREVISTAS, switchMisReuniones, PushNotificationUtils.TAGS_RESOURCES_IDS.ENTREVISTAS);
        addTopic(PushNotificationUtils.TAGS.OBSERVACIONES, switchObservaciones, PushNotificationUtils.TAGS_RESOURCES_IDS.OBSERVACIONES);
        addTopic(PushNotificationUtils.TAGS.RECIBOS, switchRecibos, PushNotificationUtils.TAGS_RESOURCES_IDS.RECIBOS);
        addTopic(PushNotificationUtils.TAGS.TAREAS, switchTareas, PushNotificationUtils.TAGS_RESOURCES_IDS.TAREAS);

        SwitchCompat master = getSwitch(switchNotifications);
        master.setText(R.string.notifications_enabled);
        // The switch only shows the system setting; tapping it opens that setting instead.
        master.setOnClickListener(v -> openNotificationSettings());

        // Runs before the load, so the master switch and the enabled state reflect the system even
        // while the topics are hidden.
        onActivityResumed();
        showLoading(true);
        loadTags();
    }

    /**
     * Every topic row starts hidden; showTags reveals only those the server lists and the licences
     * allow.
     */
    private void addTopic(String tag, NotificationItem item, int text) {
        getSwitch(item).setText(text);
        item.setVisibility(GONE);
        mTagItems.put(tag, item);
    }

    private SwitchCompat getSwitch(NotificationItem item) {
        return item.findViewById(R.id.notification_item_switch);
    }

    /**
     * The context must be a MainActivity, whose notificationSetting launcher starts the settings
     * screen.
     */
    private void openNotificationSettings() {
        Intent intent;
        // From API 26 the app's own notification page opens; older releases fall back to the app
        // details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        }
        ((MainActivity) getContext()).notificationSetting.launch(intent);
    }

    /**
     * Back from the system settings: the master switch takes the system value, and the topics
     * can only be changed while notifications are on.
     */
    public void onActivityResumed() {
        // Disabling a switch does not change its row's visibility, so hidden rows stay hidden and
        // shown rows just stop responding.
        boolean enabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        getSwitch(switchNotifications).setChecked(enabled);
        for (NotificationItem item : mTagItems.values()) {
            getSwitch(item).setEnabled(enabled);
        }
        // Save follows the same flag, so nothing can be patched while notifications are off.
        btnSave.setEnabled(enabled);
    }

    void loadTags() {
        // A blocking call. A null response, an error status or an empty body all become
        // showTags(null), which only alerts.
        Response<List<PushNotificationTag>> response = Calls.getNotificationsTags(getContext());
        if (response != null && response.isSuccessful() && response.body() != null) {
            showTags(response.body());
        } else {
            showTags(null);
        }
    }

    /**
     * Shows one switch per listed topic the user's licences allow; a failed load leaves them
     * hidden.
     */
    void showTags(List<PushNotificationTag> tags) {
        showLoading(false);
        if (tags == null) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_notificaciones);
            return;
        }
        // The whole server list becomes the baseline, including tags that are never displayed.
        mTags = tags;
        for (PushNotificationTag tag : tags) {
            NotificationItem item = mTagItems.get(tag.id);
            // A row needs both a registered item and PushNotificationUtils.hasPermissions. Any
            // other tag stays hidden, so onSaveClick never patches it.
            if (item != null && PushNotificationUtils.hasPermissions(tag.id, getContext())) {
                getSwitch(item).setChecked(tag.habilitado);
                item.setVisibility(VISIBLE);
            }
        }
    }

    void onSaveClick() {
        List<PushNotificationTag> changed = new ArrayList<>();
        for (PushNotificationTag tag : mTags) {
            NotificationItem item = mTagItems.get(tag.id);
            // Collects only visible rows whose switch differs from the baseline. For example, a
            // topic loaded as on and now switched off yields one update with habilitado false.
            if (item != null && item.getVisibility() == VISIBLE && getSwitch(item).isChecked() != tag.habilitado) {
                // A fresh object carries only the id and the new value, so the baseline is not
                // touched until the server confirms.
                PushNotificationTag update = new PushNotificationTag();
                update.id = tag.id;
                update.habilitado = getSwitch(item).isChecked();
                changed.add(update);
            }
        }
        showLoading(true);
        // An empty list still goes through saveTags, which then reports success and closes.
        saveTags(changed);
    }

    /**
     * Patches each changed topic; the local copy takes the new value only when the server
     * accepted it.
     */
    void saveTags(List<PushNotificationTag> changed) {
        // Starts true, so an empty list counts as saved. One failed patch marks the whole save as
        // failed, but the remaining patches still run.
        boolean saved = true;
        for (PushNotificationTag update : changed) {
            Response<Object> response = Calls.patchNotificationTag(getContext(), update);
            if (response != null && response.isSuccessful()) {
                // Matches by id and updates every baseline entry with that id.
                for (PushNotificationTag tag : mTags) {
                    if (tag.id.equals(update.id)) {
                        tag.habilitado = update.habilitado;
                    }
                }
            } else {
                saved = false;
            }
        }
        onTagsSaved(saved);
    }

    void onTagsSaved(boolean saved) {
        showLoading(false);
        if (!saved) {
            // Redraws from the baseline: switches whose patch failed snap back to the server
            // value, and successful ones keep their new value.
            showTags(mTags);
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_guardar_notificaciones);
        } else if (mListener != null) {
            mListener.OnCloseDialog();
        }
    }

    private void showLoading(boolean loading) {
        // The progress bar and its background always change together.
        progress.setVisibility(loading ? VISIBLE : GONE);
        progressBackground.setVisibility(loading ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the static only if no newer view has replaced it, so a replacement screen keeps
        // receiving resume calls.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
