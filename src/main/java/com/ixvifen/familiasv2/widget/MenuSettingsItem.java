package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ixvifen.familiasv2.R;

/**
 * A row of the settings drawer: icon img_item and title tv_item, filled in by MenuSettings.
 */
public class MenuSettingsItem extends RelativeLayout {

    public MenuSettingsItem(Context context) {
        super(context);
        inflate(context, R.layout.menu_settings_item, this);
    }
}
