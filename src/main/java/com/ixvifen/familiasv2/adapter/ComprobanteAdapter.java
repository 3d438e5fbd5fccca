/*
 * Lists receipts, appending loaded pages through add; after each append, items with a
 * ComprobanteId already seen are dropped. getView fills a row from the receipt and colours its
 * title and marker by the BillStateEnum that getState derives from EstadoId and Estado. Unread
 * receipts get bold money text on the unread background, and the online-pay icon needs both the
 * receipt's flag and the licence permission. getState is static and uses no adapter state.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Comprobantes;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.fragment.tabPager.ComprobanteFragment;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the Argentina receipts list (comprobante_item).
 */
public class ComprobanteAdapter extends BaseAdapter {

    private Context mContext;

    private List<Comprobantes.Comprobante> mComprobanteList;

    public ComprobanteAdapter(List<Comprobantes.Comprobante> lista, ComprobanteFragment fragment) {
        // A null list is replaced by an empty one so add and getCount work from the start.
        // Otherwise the caller's list is used and mutated.
        mComprobanteList = (lista == null) ? new ArrayList<>() : lista;
        mContext = fragment.getContext();
    }

    public void add(List<Comprobantes.Comprobante> objects) {
        if (objects != null && !objects.isEmpty() && mComprobanteList != null) {
            mComprobanteList.addAll(objects);
            // The deduplicated result is a new list, so after the first add the adapter no longer
            // shares the caller's list. For example, [A(id 1), B(id 2)] plus [B2(id 2), C(id 3)]
            // becomes [A, B, C]: the earlier B stays.
            mComprobanteList = removeDuplicates(mComprobanteList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Notifies only when something was actually removed.
        if (mComprobanteList != null && !mComprobanteList.isEmpty()) {
            mComprobanteList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the first item for each ComprobanteId, so a receipt already shown wins over a reloaded
     * one.
     */
    private List<Comprobantes.Comprobante> removeDuplicates(List<Comprobantes.Comprobante> objects) {
        // fromIterable runs synchronously over the list, so blockingGet returns at once. distinct
        // compares keys with equals, remembering those already seen.
        return Observable.fromIterable(objects)
            .distinct(x -> x.ComprobanteId)
            .toList()
            .blockingGet();
    }

    @Override
    public int getCount() {
        return mComprobanteList != null ? mComprobanteList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end yields null instead of throwing.
        return mComprobanteList != null && position < mComprobanteList.size()
                ? mComprobanteList.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Comprobantes.Comprobante comprobante = (Comprobantes.Comprobante) getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.comprobante_item, parent, false);
        }
        TextView tvId = convertView.findViewById(R.id.tv_id_bill);
        tvId.setText(mContext.getString(R.string.recibo) + " " + comprobante.Numero);
        ((TextView) convertView.findViewById(R.id.tv_date_bill)).setText(DateHelper.getDateInText(comprobante.Fecha, mContext));
        TextView tvMoney = convertView.findViewById(R.id.tv_money);
        // When a state text exists, it goes in brackets before the amount, e.g. "[S] 10" for
        // Estado "S" and Importe "10". Otherwise only the amount is shown.
        tvMoney.setText((comprobante.Estado != null) ? "[" + comprobante.Estado + "] " + comprobante.Importe : comprobante.Importe);
        ((TextView) convertView.findViewById(R.id.tv_number_account)).setText(comprobante.Cuenta);

        // The same state drives both the title colour and the marker drawable.
        BillStateEnum state = ComprobanteAdapter.getState(comprobante.EstadoId, comprobante.Estado);
        tvId.setTextColor(ContextCompat.getColor(mContext, state.getColor()));
        convertView.findViewById(R.id.img_marker).setBackgroundResource(state.getImage());

        // Unread rows are bold on the unread background.
        tvMoney.setTypeface(null, comprobante.Visualizado ? Typeface.NORMAL : Typeface.BOLD);
        tvMoney.setTextColor(ContextCompat.getColor(mContext, comprobante.Visualizado ? R.color.bill_title : R.color.notice_no_read_text_color));
        convertView.setBackgroundColor(ContextCompat.getColor(mContext, comprobante.Visualizado ? R.color.notice_read_bg : R.color.notice_no_read_bg));

        // The online-pay icon is shown only when the receipt allows it and the user's licence has
        // PERMITE_PAGO_ONLINE. GONE removes its space entirely.
        boolean pagoOnline = comprobante.PermitePagoOnline && AuthorizationHelper.hasPermission(mContext, LicenceEnum.PERMITE_PAGO_ONLINE);
        convertView.findViewById(R.id.allow_online_pay_img).setVisibility(pagoOnline ? View.VISIBLE : View.GONE);
        // The receipt rides on the view so a click handler can read it back.
        convertView.setTag(comprobante);
        return convertView;
    }

    /**
     * State of a receipt as in Spain: 1 paid, 0 and 5 cancelled, 8 or none unauthorized, else the
     * "ANULADO" text or pending.
     */
    public static BillStateEnum getState(Integer estadoId, String estado) {
        // The id checks run before the text check. So id 1 with Estado "ANULADO" is PAID, a null
        // id is UNAUTHORIZED, id 3 with "anulado" is CANCELLED (case ignored), and id 3 with any
        // other text is PENDING.
        int id = (estadoId == null) ? 8 : estadoId;
        return (id == 1) ? BillStateEnum.PAID :
                (id == 0 || id == 5) ? BillStateEnum.CANCELLED :
                        (id == 8) ? BillStateEnum.UNAUTHORIZED :
                                "ANULADO".equalsIgnoreCase(estado) ? BillStateEnum.CANCELLED : BillStateEnum.PENDING;
    }
}
