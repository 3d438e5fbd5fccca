/*
 * Builds the settings drawer panel: inflates its layout, shows the app version, and adds one
 * clickable row per settings option, then routes each row's click to a modal dialog, an activity
 * or the logout prompt. Rows carry their option's enum name as a view tag, and onClick dispatches
 * on that tag. The email row is not added at build time; the panel subscribes to OutlookHelper and
 * inserts that row only when an Outlook account arrives through the callback. Any tagged click
 * first closes the drawer, and closing also unsubscribes from OutlookHelper, so an account
 * received after that adds no row.
 */
package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvifen.familiasv2.Application.Environment;
import com.ixvifen.familiasv2.Application.EnvironmentData;
import com.ixvifen.familiasv2.IntroActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.analytics.contracts.Categories;
import com.ixvifen.familiasv2.analytics.contracts.Event;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;
import com.ixvifen.familiasv2.enums.SettingsOptionsEnum;
import com.ixvifen.familiasv2.fragment.login.BiometricAuth.BiometricManager;
import com.ixvifen.familiasv2.fragment.login.EnableBiometricAuthActivity;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.OutlookHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.BaseView;
import com.ixvifen.familiasv2.views.LegalBasisView_;
import com.ixvifen.familiasv2.views.NotificationsView_;
import com.ixvifen.familiasv2.views.OutlookInfoView;
import com.ixvifen.familiasv2.views.PermissionsView_;

public class MenuSettings extends RelativeLayout implements View.OnClickListener, OutlookHelper.OutlookCallback {

	/**
	 * Supplied later through setDrawerLayout and may stay null; closeDrawer then only unsubscribes
	 * and leaves the drawer alone.
	 */
	private DrawerLayout mDrawerLayout;

    public MenuSettings(Context context) {
        super(context);
        configView(context);
    }

    public MenuSettings(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public MenuSettings(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configView(context);
    }

    /**
     * Inflating with this as root attaches the layout directly, which is why setVersion and
     * showEmailMenuItem can find views on this. Subscribing comes last, so the option list already
     * holds its rows when an Outlook callback tries to insert at index 1.
     */
    private void configView(Context context) {
        View view =  View.inflate(context, R.layout.menu_settings, this);

        view.findViewById(R.id.rl_logout).setOnClickListener(this);
        setVersion();

        drawOptions(context, view);
        OutlookHelper.subscribeListener(this);
    }

	public void setDrawerLayout(DrawerLayout drawerLayout) {
		this.mDrawerLayout = drawerLayout;
	}

	private void setVersion(){
		String versionCode = Integer.toString(280);
        // QA builds also show the build number, e.g. "QA <version label> 1.49.1B280"; other
        // environments show only "<version label> 1.49.1".
        String nombreVersion =
                (EnvironmentData.getInstance().environment == Environment.QA) ?
                        String.format ("QA %s %sB%s", getResources().getString(R.string.version), "1.49.1", versionCode) :
                        String.format ("%s %s", getResources().getString(R.string.version), "1.49.1");
        ((TextView)findViewById(R.id.appVersionTextView)).setText(nombreVersion);
	}

    /**
     * Adds rows in enum declaration order. CORREO is never added here, and SEGURIDAD is added only
     * when a fingerprint sensor is available.
     */
    private void drawOptions(Context context, View view) {
        LinearLayout llSettingOptions = view.findViewById(R.id.ll_settings_items);
            for (SettingsOptionsEnum settingsOptionsEnum : SettingsOptionsEnum.values()) {
                if((!settingsOptionsEnum.equals(SettingsOptionsEnum.SEGURIDAD) || BiometricManager.isFingerPrintAvailable(context))//Si es el item de seguridad solo lo imprime si tiene el sensor, el resto se imprimen
                        && !settingsOptionsEnum.equals(SettingsOptionsEnum.CORREO)){//Por defecto no se muestra, ya que aun no se sabe si tienen una cuenta de outlook asignada
                    MenuSettingsItem menuSettingsItem = new MenuSettingsItem(context);
                    menuSettingsItem.findViewById(R.id.img_item).setBackgroundResource(settingsOptionsEnum.getIcon());
                    ((TextView) menuSettingsItem.findViewById(R.id.tv_item)).setText(context.getResources().getString(settingsOptionsEnum.getText()));
                    menuSettingsItem.setOnClickListener(this);
                    // The enum name as tag is the key onClick compares against; the logout row has
                    // no tag, so it falls through to the id check.
                    menuSettingsItem.setTag(settingsOptionsEnum.name());
                    llSettingOptions.addView(menuSettingsItem);
                }
            }
    }

    @Override
    public void onClick(View v) {
        // Tagged views are option rows. The drawer closes before any dialog or activity is opened.
        if(v.getTag() != null) {
            closeDrawer();

            if (v.getTag().equals(SettingsOptionsEnum.BASES_LEGALES.name())) {
                sendUniversalAnalytics(Screens.AJUSTES.getScreenName());
                AnalyticsManager.Companion.getInstance().trackEvent(getContext(), Event.BASES_LEGALES, Categories.AJUSTES);
                lauchDialog(getResources().getString(R.string.bases_legales), LegalBasisView_.build(getContext()), false);
            } else if (v.getTag().equals(SettingsOptionsEnum.NOTIFICACIONES.name())) {
                sendUniversalAnalytics(Screens.AJUSTES.getScreenName());
                AnalyticsManager.Companion.getInstance().trackEvent(getContext(), Event.NOTIFICACIONES, Categories.AJUSTES);
                lauchDialog(getResources().getString(R.string.notificaciones), NotificationsView_.build(getContext()), false);
            } else if (v.getTag().equals(SettingsOptionsEnum.SEGURIDAD.name())) {
                Intent intentFingerprint = new Intent(getContext(), EnableBiometricAuthActivity.class);
                intentFingerprint.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                getContext().startActivity(intentFingerprint);
            } else if (v.getTag().equals(SettingsOptionsEnum.CONOCE_IXVIFEN.name())) {
                sendUniversalAnalytics(Screens.AJUSTES.getScreenName());
                AnalyticsManager.Companion.getInstance().trackEvent(getContext(), Event.CONOCE_IXVIFEN, Categories.AJUSTES);
                Intent presentation = new Intent(getContext(), IntroActivity.class);
                presentation.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                getContext().startActivity(presentation);
            } else if (v.getTag().equals(SettingsOptionsEnum.CORREO.name())) {
                // The dialog pairs the Outlook account from OutlookHelper with the Nombre field of
                // the stored user context.
                String email = SPHelper.getInstance(getContext()).getContexto().Usuario.Nombre;
                lauchDialog(getResources().getString(R.string.mis_mensajes), new OutlookInfoView(getContext(), OutlookHelper.getOutlookAccount(), email), false);
            } else if (v.getTag().equals(SettingsOptionsEnum.PERMISSIONS.name())) {
                lauchDialog(getResources().getString(R.string.permissions), PermissionsView_.build(getContext()), true);
            }
        }else if(R.id.rl_logout == v.getId()){
            AlertDialogHelper.closeApppMessage(getContext(), R.string.message_logout);
            closeDrawer();
        }
    }

    /**
     * Wraps the content view in a modal with a cancel button; when arrow is true, the back icon
     * becomes an arrow, which only the permissions view requests.
     */
    private void lauchDialog(String title, BaseView content, Boolean arrow){
        CustomModalDialogCancelButton customModalDialogCancelButton = new CustomModalDialogCancelButton(getContext(), content);
        customModalDialogCancelButton.setDialogTitle(title);
        if(arrow)customModalDialogCancelButton.setBackIconToArrow();
        customModalDialogCancelButton.show();
    }

    /**
     * Builds the row the same way drawOptions does. Index 1 places it second, after whichever
     * option drew first.
     */
    public void showEmailMenuItem(){
        SettingsOptionsEnum settingsOptionsEnum = SettingsOptionsEnum.CORREO;
        MenuSettingsItem menuSettingsItem = new MenuSettingsItem(getContext());
        menuSettingsItem.findViewById(R.id.img_item).setBackgroundResource(settingsOptionsEnum.getIcon());
        ((TextView) menuSettingsItem.findViewById(R.id.tv_item)).setText(getContext().getResources().getString(settingsOptionsEnum.getText()));
        menuSettingsItem.setOnClickListener(this);
        menuSettingsItem.setTag(settingsOptionsEnum.name());
        LinearLayout llSettingOptions = findViewById(R.id.ll_settings_items);
        llSettingOptions.addView(menuSettingsItem,1);
    }

    /**
     * Also removes this panel as an Outlook listener, so later account callbacks no longer reach
     * showEmailMenuItem.
     */
    private void closeDrawer(){
        OutlookHelper.unsubscribeListener(MenuSettings.this);
        if(mDrawerLayout != null){
			mDrawerLayout.closeDrawers();
		}
    }

    private void sendUniversalAnalytics(String screen){
        AnalyticsManager.Companion.getInstance().setScreenName(this.getContext(), screen, screen);
    }

    @Override
    public void onOutlookAccountReceived(String accountEmail) {
        showEmailMenuItem();
    }
}
