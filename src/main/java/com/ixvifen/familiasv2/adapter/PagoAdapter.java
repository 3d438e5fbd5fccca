/*
 * Feeds a list view with payment entries, one pago_item row each, for the owning fragment. The
 * fragment appends pages with add, empties the list with clear and can read the live list back.
 * add merges and deduplicates by ImputacionId before notifying. getView then fills each row with
 * the concept, state text, period and a formatted charge date. It also sets a color and marker
 * chosen from EstadoId or the state text, the read or unread look, and the online-payment icon.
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
import com.ixvifen.familiasv2.api.object.Pagos;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.fragment.tabPager.PagoMxFragment;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PagoAdapter extends BaseAdapter {

    // ---------------------------------------------------------------------------------------------
    // ATRIBUTOS
    // ---------------------------------------------------------------------------------------------
    private Context mContext;

    private List<Pagos.Pago> mComprobanteList;

    // ---------------------------------------------------------------------------------------------
    // CONSTRUCTORES
    // ---------------------------------------------------------------------------------------------
    public PagoAdapter(List<Pagos.Pago> lista, PagoMxFragment fragment) {
        // A non-null list is kept by reference until the first add replaces it with a deduplicated
        // copy, so changes made before then also reach the caller's list.
        mComprobanteList = (lista == null) ? new ArrayList<>() : lista;
        mContext = fragment.getContext();
    }

    /**
     * Duplicates are judged by ImputacionId, and the earlier entry is kept: 10 and 11 plus a page
     * of 11 and 12 end as 10, 11, 12. Null or empty input does nothing.
     */
    public void add(List<Pagos.Pago> objects) {
        if (objects != null && !objects.isEmpty() && mComprobanteList != null) {
            mComprobanteList.addAll(objects);
            mComprobanteList = removeDuplicates(mComprobanteList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (mComprobanteList != null && !mComprobanteList.isEmpty()) {
            mComprobanteList.clear();
            notifyDataSetChanged();
        }
    }

    private List<Pagos.Pago> removeDuplicates(List<Pagos.Pago> objects) {
        return Observable.fromIterable(objects)
            .distinct(x -> x.ImputacionId)
            .toList()
            .blockingGet();
    }

    @Override
    public int getCount() {
        return mComprobanteList != null ? mComprobanteList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mComprobanteList != null && position < mComprobanteList.size()
                ? mComprobanteList.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Pagos.Pago comprobante = (Pagos.Pago) getItem(position);
        // A recycled row keeps its old values, so every setter writes each property for both
        // outcomes.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.pago_item, parent, false);
        }
        setConcept(convertView, comprobante);
        setStateText(convertView, comprobante);
        setPeriod(convertView, comprobante);
        setDate(convertView, DateHelper.getDateInTextWithoutdayText(comprobante.FechaCargo, mContext));
        // Ids are checked first, then the state text. EstadoId 35 with Estado "Anulado" is
        // SALDADO, while an unlisted id with "anulado" is CANCELLED because case is ignored.
        // Anything else is PENDING.
        setState(convertView,
                 (comprobante.EstadoId == 35) ? BillStateEnum.SALDADO :
                         (comprobante.EstadoId == 32) ? BillStateEnum.ASIGNADO :
                                 (comprobante.EstadoId == 33) ? BillStateEnum.CARGADO :
                                         (comprobante.EstadoId == 36) ? BillStateEnum.FACTURADO :
                                                 (comprobante.Estado.toUpperCase().equalsIgnoreCase("ANULADO")) ?
                                                         BillStateEnum.CANCELLED :
                                                         BillStateEnum.PENDING);
        setViewed(convertView, comprobante.Visualizado);
        convertView.setTag(comprobante);
        // Both the item's flag and the online-payment licence must be true for the icon to show.
        setPagoOnline(convertView, comprobante.PermitePagoEnLinea && AuthorizationHelper.hasPermission(mContext, LicenceEnum.PERMITE_PAGO_ONLINE));
        return convertView;
    }

    private void setConcept(View view, Pagos.Pago comprobante) {
        TextView tv = view.findViewById(R.id.tv_concept);
        tv.setText(comprobante.Concepto);
    }

    private void setStateText(View view, Pagos.Pago comprobante) {
        TextView tv = view.findViewById(R.id.tv_state);
        tv.setText(String.format(mContext.getResources().getString(R.string.acount_brackets_clean),
                comprobante.Estado));
    }

    private void setPeriod(View view, Pagos.Pago comprobante) {
        TextView tv = view.findViewById(R.id.tv_period);
        tv.setText(comprobante.Periodo);
    }

    private void setDate(View view, String s) {
        TextView tv = view.findViewById(R.id.tv_date_bill);
        tv.setText(s);
    }

    /**
     * The state's color goes on the concept text. setViewed later sets only that text's typeface,
     * so the two calls don't overwrite each other.
     */
    private void setState(View view, BillStateEnum state) {
        int colorId = ContextCompat.getColor(mContext, state.getColor());

        TextView tv = view.findViewById(R.id.tv_concept);
        tv.setTextColor(colorId);

        View img = view.findViewById(R.id.img_marker);
        img.setBackgroundResource(state.getImage());
    }

    /**
     * Unread rows get a bold concept and state line, the unread state color and the unread
     * background. Read rows reset all of them.
     */
    private void setViewed(View view, boolean viewed) {
        TextView lblState = view.findViewById(R.id.tv_state);
        TextView lblTitle = view.findViewById(R.id.tv_concept);
        lblState.setTypeface(null, viewed ? Typeface.NORMAL : Typeface.BOLD);
        lblState.setTextColor(ContextCompat.getColor(mContext, viewed ? R.color.bill_title : R.color.notice_no_read_text_color));
        lblTitle.setTypeface(null, viewed ? Typeface.NORMAL : Typeface.BOLD);
        view.setBackgroundColor(ContextCompat.getColor(mContext, viewed ? R.color.notice_read_bg : R.color.notice_no_read_bg));
    }

    /**
     * INVISIBLE keeps the icon's space in the row, so the row layout does not shift when payment
     * is unavailable.
     */
    private void setPagoOnline(View view, Boolean pagoOnline) {
        ImageView img = view.findViewById(R.id.img_pago_kineox);
        img.setVisibility(pagoOnline ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns the live list, not a copy. After an add, this is the deduplicated list and no longer
     * the one passed to the constructor.
     */
    public List<Pagos.Pago> getListaComprobantes() {
        return mComprobanteList;
    }

    /**
     * True only for an existing, empty list; a null list would read as not empty.
     */
    public boolean listaComprobanteEmpty() {
        return mComprobanteList != null && mComprobanteList.isEmpty();
    }
}
