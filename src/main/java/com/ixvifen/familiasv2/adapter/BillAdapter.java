/*
 * Holds the receipts and binds each one to a bill_item row. add appends a batch and then removes
 * duplicates by ReciboId, replacing the held list with the result. getView fills the amount, the
 * charge date, the concept, a colour and marker for the state, unread styling and the
 * online-payment icon. A recycled row is reset in full each time.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Recibos;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.fragment.tabPager.BillFragment;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the Spain receipts list (bill_item), built like MensualidadesAdapter's.
 */
public class BillAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * This starts as the caller's list, but the first add replaces it with the new list that
     * removeDuplicates returns.
     */
    private List<Recibos.Recibo> mRecibosList;

    public BillAdapter(List<Recibos.Recibo> lista, BillFragment fragment) {
        mRecibosList = (lista == null) ? new ArrayList<>() : lista;
        // The context is taken from the fragment once, when the adapter is created, and is used to
        // inflate rows and resolve colours.
        mContext = fragment.getContext();
    }

    public void add(List<Recibos.Recibo> objects) {
        if (objects != null && !objects.isEmpty() && mRecibosList != null) {
            mRecibosList.addAll(objects);
            // For example, shown ids [1, 2] plus a reload of [2, 3] become [1, 2, 3], and the
            // receipt 2 already shown is the one kept.
            mRecibosList = removeDuplicates(mRecibosList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Clearing an empty list sends no redraw.
        if (mRecibosList != null && !mRecibosList.isEmpty()) {
            mRecibosList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the first item for each ReciboId, so a receipt already shown wins over a reloaded one.
     */
    private List<Recibos.Recibo> removeDuplicates(List<Recibos.Recibo> objects) {
        // fromIterable has no scheduler, so blockingGet runs on the calling thread and returns at
        // once; distinct compares the ReciboId keys with equals.
        return Observable.fromIterable(objects)
            .distinct(x -> x.ReciboId)
            .toList()
            .blockingGet();
    }

    @Override
    public int getCount() {
        return mRecibosList != null ? mRecibosList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        return mRecibosList != null && position < mRecibosList.size()
                ? mRecibosList.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Recibos.Recibo recibo = (Recibos.Recibo) getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.bill_item, parent, false);
        }
        setAmount(convertView, recibo);
        setDate(convertView, DateHelper.getDateInText(recibo.FechaCargo, mContext));
        setIdentifier(convertView, recibo);
        // Same mapping as BillDetailView: no state is unauthorized, 1 paid, 0/5 cancelled, 8
        // unauthorized, else "ANULADO" text or pending.
        int estadoId = (recibo.EstadoId == null) ? 8 : recibo.EstadoId;
        // Worked cases: a null EstadoId becomes 8, so UNAUTHORIZED; EstadoId 3 with Estado
        // "anulado" gives CANCELLED, because the match ignores case; EstadoId 3 with any other
        // text gives PENDING.
        setState(convertView,
                (estadoId == 1) ? BillStateEnum.PAID :
                        (estadoId == 0) ? BillStateEnum.CANCELLED :
                                (estadoId == 5) ? BillStateEnum.CANCELLED :
                                        (estadoId == 8) ? BillStateEnum.UNAUTHORIZED :
                                                ("ANULADO".equalsIgnoreCase(recibo.Estado)) ? BillStateEnum.CANCELLED : BillStateEnum.PENDING);
        setViewed(convertView, recibo.Visualizado);
        convertView.setTag(recibo);
        // The online-payment icon appears only when the receipt allows it and the licence grants
        // PERMITE_PAGO_ONLINE.
        setPagoOnline(convertView, recibo.PermitePagoOnline && AuthorizationHelper.hasPermission(mContext, LicenceEnum.PERMITE_PAGO_ONLINE));
        return convertView;
    }

    private void setAmount(View view, Recibos.Recibo recibo) {
        // For example, Estado "X" and Importe "10" show "[X] 10"; a null Estado shows the amount
        // alone.
        String s = (recibo.Estado != null) ? "[" + recibo.Estado + "] " + recibo.Importe : recibo.Importe;
        TextView tv = view.findViewById(R.id.tv_state_bill);
        tv.setText(s);
    }

    private void setDate(View view, String s) {
        TextView tv = view.findViewById(R.id.tv_date_bill);
        tv.setText(s);
    }

    private void setIdentifier(View view, Recibos.Recibo recibo) {
        TextView tv = view.findViewById(R.id.tv_id_bill);
        tv.setText(recibo.Concepto);
    }

    private void setState(View view, BillStateEnum state) {
        // The state colour goes on the concept line (tv_id_bill), not on the amount line.
        TextView tv = view.findViewById(R.id.tv_id_bill);
        tv.setTextColor(ContextCompat.getColor(mContext, state.getColor()));

        View img = view.findViewById(R.id.img_marker);
        img.setBackgroundResource(state.getImage());
    }

    private void setViewed(View view, boolean viewed) {
        TextView lblState = view.findViewById(R.id.tv_state_bill);
        lblState.setTypeface(null, viewed ? Typeface.NORMAL : Typeface.BOLD);
        // Unread rows get a bold amount line in the unread text colour and a different row
        // background.
        lblState.setTextColor(ContextCompat.getColor(mContext, viewed ? R.color.bill_title : R.color.notice_no_read_text_color));
        view.setBackgroundColor(ContextCompat.getColor(mContext, viewed ? R.color.notice_read_bg : R.color.notice_no_read_bg));
    }

    private void setPagoOnline(View view, boolean pagoOnline) {
        ImageView img = view.findViewById(R.id.img_pago_kineox);
        // GONE frees the icon's space when online payment is not offered.
        img.setVisibility(pagoOnline ? View.VISIBLE : View.GONE);
    }
}
