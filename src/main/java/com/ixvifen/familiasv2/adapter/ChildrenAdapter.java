/*
 * Lists the children in the menu under the toolbar. getView fills each row through the static
 * setChild, which other code can call for child_item rows. It then shows the tick only on the
 * child whose PersonaId equals the selection stored in SPHelper.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.util.List;

/**
 * Children of the kids menu under the toolbar; the selected child is ticked. Each row carries its
 * Hijos.Usuario as tag.
 */
public class ChildrenAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Hijos.Usuario> mHijos;

    public ChildrenAdapter(Context context, List<Hijos.Usuario> hijos) {
        mContext = context;
        // The caller's list is used as given; it is not copied.
        mHijos = hijos;
    }

    @Override
    public int getCount() {
        return mHijos.size();
    }

    @Override
    public Object getItem(int position) {
        return mHijos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.child_item_blue, parent, false);
        }
        Hijos.Usuario hijo = mHijos.get(position);
        setChild(mContext, convertView, hijo);
        // equals is called on PersonaId, so every child needs a non-null PersonaId. The selection
        // is read from SPHelper each time a row is bound.
        boolean selected = hijo.PersonaId.equals(SPHelper.getInstance(mContext).getHijoSeleccionado());
        // INVISIBLE keeps the tick's space, so names stay aligned across rows.
        convertView.findViewById(R.id.iv_selected).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * Photo, name and unread total of a child row (child_item or child_item_blue); the total hides
     * at zero.
     */
    static void setChild(Context context, View view, Hijos.Usuario hijo) {
        // Glide loads the photo from RutaFoto and shows the default avatar if the load fails.
        Glide.with(context)
                .load(hijo.RutaFoto)
                .error(R.drawable.mishijos_avatar_defecto)
                .into((ImageView) view.findViewById(R.id.child_image));
        ((TextView) view.findViewById(R.id.tv_child_name)).setText(hijo.Nombre);
        // The unread total is read from SPHelper when the row is bound, so a new count shows only
        // after the list rebinds its rows.
        int total = SPHelper.getInstance(context).getTotalContadores(hijo.PersonaId);
        TextView news = view.findViewById(R.id.tv_number_news);
        news.setText(String.valueOf(total));
        // For example, a total of 0 hides the badge and leaves no space, while 3 shows "3".
        news.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        // The tag is set here, so every row built through setChild carries its Hijos.Usuario.
        view.setTag(hijo);
    }
}
