/*
 * Draws a circular avatar. setData shows a remote photo when it has a URL and the person's
 * initials otherwise, while setDataNumber shows a given prefix and number. The text and photo
 * share the same circle view, so showing one means clearing or hiding the other. The layout comes
 * from getLayout, which subclasses override to pick a different size.
 */
package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvifen.familiasv2.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A person's photo in a circle, or their initials on a coloured circle when there is no photo.
 */
public class CircleImageName extends FrameLayout {

    public CircleImageName(Context context) {
        super(context);
        configView(context);
    }

    public CircleImageName(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public CircleImageName(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configView(context);
    }

    /**
     * Called from configView during construction, before any subclass constructor body runs, so an
     * override must not depend on subclass fields.
     */
    protected int getLayout() {
        return R.layout.circle_image_name;
    }

    private void configView(Context context) {
        View.inflate(context, getLayout(), this);
    }

    public void setData(String nombre, String apellidos, String fotoUrl, int textColor, int circleColor) {
        CircleImageView image = findViewById(R.id.image_person);
        // A null or empty URL falls through to the initials branch. If a URL fails to load, the
        // default avatar is shown instead.
        if (fotoUrl != null && !fotoUrl.isEmpty()) {
            findViewById(R.id.tv_initials).setVisibility(GONE);
            Glide.with(getContext()).load(fotoUrl).error(R.drawable.mishijos_avatar_defecto).into(image);
        } else {
            // Clears any earlier photo so the coloured circle background shows behind the
            // initials.
            image.setImageDrawable(null);
            // For example, nombre " ana " and apellidos "López" give "AL". A null or blank part
            // adds nothing, so only apellidos "López" gives "L".
            showText(initial(nombre) + initial(apellidos), textColor, circleColor);
        }
    }

    public void setDataNumber(String prefix, String number, int textColor, int circleColor) {
        ((CircleImageView) findViewById(R.id.image_person)).setImageDrawable(null);
        // Plain concatenation: prefix "+" and number "3" show "+3".
        showText(prefix + number, textColor, circleColor);
    }

    private void showText(String text, int textColor, int circleColor) {
        ((CircleImageView) findViewById(R.id.image_person)).setCircleBackgroundColor(circleColor);
        TextView initials = findViewById(R.id.tv_initials);
        initials.setText(text);
        initials.setTextColor(textColor);
        initials.setVisibility(VISIBLE);
    }

    private static String initial(String name) {
        // Trims before taking the first character, so leading spaces are skipped. Null or blank
        // input returns "".
        return name != null && !name.trim().isEmpty() ? name.trim().substring(0, 1).toUpperCase() : "";
    }
}
