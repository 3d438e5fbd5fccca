/*
 * Draws one panel row: an icon, a title, a count bubble and a separate badge, inflated into itself
 * by every constructor. setData sets the title, icon and count together, while setNotificacion
 * changes only the parts that depend on the count.
 */
package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;

public class MenuMySpaceItem extends RelativeLayout {

    public MenuMySpaceItem(Context context) {
        super(context);
        configView(context);
    }

    public MenuMySpaceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public MenuMySpaceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configView(context);
    }

    private void configView(Context context) {
        inflate(context, R.layout.menu_my_space_item, this);
    }

    /**
     * A positive count enables the icon, uses the first title colour and shows the bubble. Zero or
     * a negative count disables the icon, uses the second colour and hides the bubble. For 7 the
     * bubble reads 7; for 0 it is hidden, though its text is still set to 0.
     */
    public void setData(String title, int imageId, int numberNews) {
        ImageView imageView = (ImageView) findViewById(R.id.img_item);
        imageView.setBackgroundResource(imageId);
        imageView.setEnabled(numberNews > 0);
        TextView textViewTitle = (TextView) findViewById(R.id.tv_item);
        textViewTitle.setText(title);
        textViewTitle.setTextColor(Color.parseColor(numberNews > 0 ? "#006ccc" : "#788897"));
        TextView textViewNumberNews = (TextView) findViewById(R.id.tv_number_news);
        textViewNumberNews.setVisibility(numberNews <= 0 ? View.GONE : View.VISIBLE);
        textViewNumberNews.setText(numberNews + "");
    }

    /**
     * Applies the same count rules as setData without touching the icon image or the title text,
     * so a row can be refreshed repeatedly.
     */
    public void setNotificacion(int numberNews) {
        ImageView imageView = (ImageView) findViewById(R.id.img_item);
        imageView.setEnabled(numberNews > 0);
        TextView textViewTitle = (TextView) findViewById(R.id.tv_item);
        textViewTitle.setTextColor(Color.parseColor(numberNews > 0 ? "#006ccc" : "#788897"));
        TextView textViewNumberNews = (TextView) findViewById(R.id.tv_number_news);
        textViewNumberNews.setVisibility(numberNews <= 0 ? View.GONE : View.VISIBLE);
        textViewNumberNews.setText(numberNews + "");
    }

    /**
     * Toggles only the badge view, independently of the count bubble; the title is also printed to
     * standard output.
     */
    public void showMessengerBagde(boolean show) {
        TextView myItem = (TextView) findViewById(R.id.tv_item);
        System.out.print(myItem.getText());
        ((TextView) findViewById(R.id.badge)).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
