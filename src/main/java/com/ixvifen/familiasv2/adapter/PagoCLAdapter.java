/*
 * Feeds a list view with payment entries from the PagosCL model, one pago_cl_item row each. The
 * owning fragment appends pages with add, empties the list with clear and can read the live list
 * back; add merges and deduplicates by ImputacionId before notifying. getView fills each row and
 * maps EstadoId, or failing that the state text, to a BillStateEnum twice. The first mapping sets
 * the concept color and marker, and the second, in setStateText, picks a string-resource label for
 * the known states. The read or unread look and the online-payment icon follow.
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
import com.ixvifen.familiasv2.api.object.PagosCL;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.fragment.tabPager.PagoCLFragment;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PagoCLAdapter extends BaseAdapter {

    // ---------------------------------------------------------------------------------------------
    // ATRIBUTOS
    // ---------------------------------------------------------------------------------------------
    private Context mContext;

    private List<PagosCL.Pago> mComprobanteList;

    // ---------------------------------------------------------------------------------------------
    // CONSTRUCTORES
    // ---------------------------------------------------------------------------------------------
    public PagoCLAdapter(List<PagosCL.Pago> lista, PagoCLFragment fragment) {
        // A non-null list is kept by reference until the first add replaces it with a deduplicated
        // copy, so changes made before then also reach the caller's list.
        mComprobanteList = (lista == null) ? new ArrayList<>() : lista;
        // Build the adapter only once the fragment is attached, because getContext() is null
        // before that and every row needs this context.
        mContext = fragment.getContext();
    }

    /**
     * Duplicates are judged by ImputacionId, and the earlier entry is kept: 10 and 11 plus a page
     * of 11 and 12 end as 10, 11, 12. Null or empty input does nothing and triggers no refresh.
     */
    public void add(List<PagosCL.Pago> objects) {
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

    private List<PagosCL.Pago> removeDuplicates(List<PagosCL.Pago> objects) {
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
        PagosCL.Pago comprobante = (PagosCL.Pago) getItem(position);
        // A recycled row keeps its old values, so every setter writes each property for both
        // outcomes.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.pago_cl_item, parent, false);
        }
        setConcept(convertView, comprobante);
        setStateText(convertView, comprobante);
        setPeriod(convertView, comprobante);
        setDate(convertView, DateHelper.getDateStick(comprobante.FechaCargo));
        // EstadoId 38 gives ASIGNADO, 39 gives VENCIDO, 41 gives SALDADO and 49 gives
        // EN_VERIFICACION. Other ids fall to the state text, where "anulado" in any case gives
        // CANCELLED and anything else gives PENDING. This chain must match the one in
        // setStateText, or a row's label and color would disagree.
        setState(convertView,
                 (comprobante.EstadoId == 38) ? BillStateEnum.ASIGNADO :
                         (comprobante.EstadoId == 39) ? BillStateEnum.VENCIDO :
                                 (comprobante.EstadoId == 41) ? BillStateEnum.SALDADO :
                                         (comprobante.EstadoId == 49) ? BillStateEnum.EN_VERIFICACION :
                                                 (comprobante.Estado.toUpperCase().equalsIgnoreCase("ANULADO")) ?
                                                         BillStateEnum.CANCELLED :
                                                         BillStateEnum.PENDING);
        setViewed(convertView, comprobante.Visualizado);
        // The row carries its item in its tag, so code holding only the view can reach the item.
        convertView.setTag(comprobante);
        // Both the item's flag and the online-payment licence must be true for the icon to show.
        setPagoOnline(convertView, comprobante.PermitePagoOnline && AuthorizationHelper.hasPermission(mContext, LicenceEnum.PERMITE_PAGO_ONLINE));
        return convertView;
    }

    private void setConcept(View view, PagosCL.Pago comprobante) {
        TextView tv = view.findViewById(R.id.tv_concept);
        tv.setText(comprobante.Concepto);
    }

    /**
     * Repeats getView's mapping so the label matches the color and marker. The known states use
     * string resources instead of the item's Estado text.
     */
    private void setStateText(View view, PagosCL.Pago comprobante) {
        BillStateEnum state =
                (comprobante.EstadoId == 38) ? BillStateEnum.ASIGNADO :
                        (comprobante.EstadoId == 39) ? BillStateEnum.VENCIDO :
                                (comprobante.EstadoId == 41) ? BillStateEnum.SALDADO :
                                        (comprobante.EstadoId == 49) ? BillStateEnum.EN_VERIFICACION :
                                                (comprobante.Estado.toUpperCase().equalsIgnoreCase("ANULADO")) ?
                                                        BillStateEnum.CANCELLED :
                                                        BillStateEnum.PENDING;

        switch (state) {
            case ASIGNADO:
                ((TextView) view.findViewById(R.id.tv_state)).setText(
                        String.format(mContext.getResources().getString(R.string.acount_brackets_clean),
                                      mContext.getResources().getString(R.string.asignado)));
                break;
            case VENCIDO:
                ((TextView) view.findViewById(R.id.tv_state)).setText(
                        String.format(mContext.getResources().getString(R.string.acount_brackets_clean),
                                      mContext.getResources().getString(R.string.vencido)));
                break;
            case SALDADO:
                ((TextView) view.findViewById(R.id.tv_state)).setText(
                        String.format(mContext.getResources().getString(R.string.acount_brackets_clean),
                                      mContext.getResources().getString(R.string.saldado)));
                break;
            case EN_VERIFICACION:
                ((TextView) view.findViewById(R.id.tv_state)).setText(
                        String.format(mContext.getResources().getString(R.string.acount_brackets_clean),
                                      mContext.getResources().getString(R.string.en_verificacion)));
                break;
            // CANCELLED shows the fixed word ANULADO whatever case Estado had, and PENDING shows
            // Estado as is. For example, EstadoId 50 with Estado "Pendiente" puts "Pendiente" into
            // the acount_brackets_clean format.
            default:
                ((TextView) view.findViewById(R.id.tv_state)).setText(
                        String.format(mContext.getResources().getString(R.string.acount_brackets_clean),
                                      state == BillStateEnum.CANCELLED ? "ANULADO" : comprobante.Estado));
                break;
        }
    }

    private void setPeriod(View view, PagosCL.Pago comprobante) {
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

    private void setPagoOnline(View view, Boolean pagoOnline) {
        ImageView img = view.findViewById(R.id.img_pago_kineox);
        img.setVisibility(pagoOnline ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the live list, not a copy. After an add, this is the deduplicated list and no longer
     * the one passed to the constructor.
     */
    public List<PagosCL.Pago> getListaComprobantes() {
        return mComprobanteList;
    }

    /**
     * True only for an existing, empty list; a null list would read as not empty.
     */
    public boolean listaComprobanteEmpty() {
        return mComprobanteList != null && mComprobanteList.isEmpty();
    }
}
