/*
 * Feeds a list view with monthly charges, one bill_item row each. The owning fragment passes a
 * starting list, then calls add to append pages or clear to empty it, and both notify the view,
 * which pulls rows through getCount, getItem and getView. getView fills a row through the private
 * setters. The numeric state and overdue flag pick the marker and color, and the viewed flag picks
 * the read or unread look. The payment icon needs both the item flag and the licence.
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
import com.ixvifen.familiasv2.api.object.MensualidadesBR;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.enums.MensualidadesBRStateEnum;
import com.ixvifen.familiasv2.fragment.tabPager.MensualidadesFragment;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MensualidadesAdapter extends BaseAdapter {

    // ---------------------------------------------------------------------------------------------
    // ATRIBUTOS
    // ---------------------------------------------------------------------------------------------
    private Context mContext;

    private List<MensualidadesBR.Mensualidad> mMensualidadesList;

    // ---------------------------------------------------------------------------------------------
    // CONSTRUCTORES
    // ---------------------------------------------------------------------------------------------
    public MensualidadesAdapter(List<MensualidadesBR.Mensualidad> lista, MensualidadesFragment fragment) {
        // A non-null list is kept by reference, so clear and the first add's addAll also change
        // the caller's list. After that add, the adapter holds its own deduplicated copy.
        mMensualidadesList = (lista == null) ? new ArrayList<>() : lista;
        // Build the adapter only once the fragment is attached, because getContext() is null
        // before that and every row needs this context.
        mContext = fragment.getContext();
    }

    /**
     * Appends a page, then drops entries whose Id is already present. Ids 5 and 7 plus a page of 7
     * and 9 give 5, 7, 7, 9, which ends as 5, 7, 9. Null or empty input changes nothing and
     * triggers no refresh.
     */
    public void add(List<MensualidadesBR.Mensualidad> objects) {
        if (objects != null && !objects.isEmpty() && mMensualidadesList != null) {
            mMensualidadesList.addAll(objects);
            mMensualidadesList = removeDuplicates(mMensualidadesList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (mMensualidadesList != null && !mMensualidadesList.isEmpty()) {
            mMensualidadesList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the first item per Id in its original order and returns a new list, which blockingGet
     * builds synchronously on the calling thread.
     */
    private List<MensualidadesBR.Mensualidad> removeDuplicates(List<MensualidadesBR.Mensualidad> objects) {
        return Observable.fromIterable(objects)
            .distinct(x -> x.Id)
            .toList()
            .blockingGet();
    }

    @Override
    public int getCount() {
        return mMensualidadesList != null ? mMensualidadesList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mMensualidadesList != null && position < mMensualidadesList.size()
                ? mMensualidadesList.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MensualidadesBR.Mensualidad comprobante = (MensualidadesBR.Mensualidad) getItem(position);
        // A recycled row keeps its old text and styles, so each setter below writes its property
        // in both of its branches.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.bill_item, parent, false);
        }
        setAmount(convertView, comprobante);
        setDate(convertView, comprobante.FechaVencimiento);
        setIdentifier(convertView, comprobante);
        // EstadoId 63 gives ABERTA, 64 gives COBEXTERNA, and 66 or 68 give PAGA. Any other id
        // falls back to ABERTA, and setState may still turn the result into VENCIDA.
        setState(convertView,
                (comprobante.EstadoId == 63) ? MensualidadesBRStateEnum.ABERTA :
                        (comprobante.EstadoId == 64) ? MensualidadesBRStateEnum.COBEXTERNA :
                                (comprobante.EstadoId == 66) ? MensualidadesBRStateEnum.PAGA :
                                        (comprobante.EstadoId == 68) ? MensualidadesBRStateEnum.PAGA : MensualidadesBRStateEnum.ABERTA,
                comprobante.Vencida);
        // Only "1", the value the fragment and the server write, marks the item as viewed. Any
        // other value shows it bold as unread.
        setViewed(convertView, (comprobante.VisualizadoPorElUsuario.equals("1")));
        convertView.setTag(comprobante);
        // The icon shows only when both the item's own flag and the online-payment licence are
        // true.
        setPagoOnline(convertView, (comprobante.PermitePagoOnline && AuthorizationHelper.hasPermission(mContext, LicenceEnum.PERMITE_PAGO_ONLINE)));
        return convertView;
    }

    private void setAmount(View view, MensualidadesBR.Mensualidad comprobante) {
        String s = "[" + comprobante.Estado + "] " + comprobante.Importe;
        TextView tv2 = view.findViewById(R.id.tv_state_bill);
        tv2.setText(s);
    }

    private void setDate(View view, String s) {
        TextView tv = view.findViewById(R.id.tv_date_bill);
        tv.setText(mContext.getResources().getString(R.string.vencimiento) + " " + s);
    }

    /**
     * Builds the recibo label, IdSecuencial, a dash, the parcela label and Parcela, so
     * IdSecuencial 12 and Parcela 3 give "<recibo> 12 - <parcela> 3".
     */
    private void setIdentifier(View view, MensualidadesBR.Mensualidad comprobante) {
        TextView tv = view.findViewById(R.id.tv_id_bill);
        tv.setText(
                mContext.getResources().getString(R.string.recibo) + " "
                        + comprobante.IdSecuencial + " - "
                        + mContext.getResources().getString(R.string.parcela) + " "
                        + comprobante.Parcela);
    }

    /**
     * An overdue flag overrides every state except PAGA: ABERTA or COBEXTERNA with vencida true
     * becomes VENCIDA, while PAGA stays PAGA.
     */
    private void setState(View view, MensualidadesBRStateEnum state, boolean vencida) {
        if (vencida && !state.equals(MensualidadesBRStateEnum.PAGA)) state = MensualidadesBRStateEnum.VENCIDA;
        TextView tv = view.findViewById(R.id.tv_id_bill);
        tv.setTextColor(ContextCompat.getColor(mContext, state.getColor()));

        View img = view.findViewById(R.id.img_marker);
        img.setBackgroundResource(state.getImage());
    }

    private void setViewed(View view, boolean viewd) {
        TextView lblState = view.findViewById(R.id.tv_state_bill);
        lblState.setTypeface(null, viewd ? Typeface.NORMAL : Typeface.BOLD);
        lblState.setTextColor(ContextCompat.getColor(mContext, viewd ? R.color.bill_title : R.color.notice_no_read_text_color));
        view.setBackgroundColor(ContextCompat.getColor(mContext, viewd ? R.color.notice_read_bg : R.color.notice_no_read_bg));
    }

    private void setPagoOnline(View view, Boolean pagoOnline) {
        ImageView img = view.findViewById(R.id.img_pago_kineox);
        img.setVisibility(pagoOnline ? View.VISIBLE : View.GONE);
    }

}
