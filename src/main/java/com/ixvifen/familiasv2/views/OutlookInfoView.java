/*
 * Builds in code a vertical column of three texts (the linked-account label, the given email and
 * the given account) and adds it at full width.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;

/**
 * Settings "Correo": the mail account linked to the user (OutlookHelper's account) and the user
 * name MenuSettings passes as email.
 */
public class OutlookInfoView extends BaseView {

    public OutlookInfoView(Context context, String account, String email) {
        super(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: a density of 2.0 gives 32 and 1.5 gives 24; the cast drops any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);

        TextView label = new TextView(context);
        label.setText(R.string.outlook_linked_account);
        content.addView(label);

        TextView nameView = new TextView(context);
        nameView.setText(email);
        content.addView(nameView);

        TextView accountView = new TextView(context);
        accountView.setText(account);
        content.addView(accountView);

        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
