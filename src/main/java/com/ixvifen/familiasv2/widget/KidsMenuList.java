/*
 * A ListView registered with the counter system under its own id. When counters change, it asks
 * its adapter to redraw every row so each row shows fresh counts.
 */
package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixvifen.familiasv2.interfaces.ContadorListenerId;
import com.ixvifen.familiasv2.interfaces.IContadorListener;

/**
 * Drop-down list of the children under the toolbar; its rows redraw their counters when the
 * counters change.
 */
public class KidsMenuList extends ListView implements IContadorListener {

    public KidsMenuList(Context context) {
        super(context);
    }

    public KidsMenuList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KidsMenuList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ContadorListenerId getContadorListenerId() {
        // The id under which this list is known to the counter listeners, kept apart from the
        // toolbar's.
        return ContadorListenerId.KIDS_MENU_LIST;
    }

    @Override
    public void onContadorActualizado() {
        // An adapter that is not a BaseAdapter, or no adapter at all, makes the update a no-op.
        if (getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }
}
