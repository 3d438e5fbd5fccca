/*
 * Binds the bill_detail_online_payment layout, a RelativeLayout root with twenty-two child views:
 * a button, a divider, two images, four LinearLayouts, two RelativeLayouts and twelve TextViews.
 * inflate creates the tree and passes it to bind, which finds every child by ID and then calls the
 * private constructor, so instances exist only once all twenty-two lookups have succeeded. The
 * fields are final and point into the tree returned by getRoot. Changes made through them show up
 * in that tree, and binding a different tree needs a new instance.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class BillDetailOnlinePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View; callers need a cast for anything beyond the base View API.
   */
  @NonNull
  public final View billDivider;

  /**
   * The only Button in this binding; onlinePayButton, despite its name, is a LinearLayout.
   */
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final TextView importeTotalAPagar;

  @NonNull
  public final TextView importeTotalAPagarLabel;

  @NonNull
  public final TextView jurosMasMultas;

  /**
   * The field name keeps the upper-case LL from the resource name juros_multas_LL, and the ID
   * lookup depends on that exact case.
   */
  @NonNull
  public final LinearLayout jurosMultasLL;

  @NonNull
  public final LinearLayout llOrdenant;

  @NonNull
  public final LinearLayout onlinePayButton;

  @NonNull
  public final TextView ordenanteAddress;

  @NonNull
  public final TextView ordenanteCif;

  @NonNull
  public final TextView ordenanteContact;

  @NonNull
  public final TextView ordenanteName;

  /**
   * pagadorName and payerName are separate TextViews with distinct IDs, so setting text on one
   * leaves the other unchanged.
   */
  @NonNull
  public final TextView pagadorName;

  @NonNull
  public final TextView payerName;

  @NonNull
  public final LinearLayout paymentDetails;

  @NonNull
  public final RelativeLayout rlDataBill;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvDateBill;

  @NonNull
  public final TextView tvIdBill;

  @NonNull
  public final TextView tvStateBill;

  /**
   * Only bind calls this constructor. Twelve of the parameters are TextViews, several of them
   * adjacent, so the compiler cannot catch two arguments given in swapped order.
   */
  private BillDetailOnlinePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull View billDivider, @NonNull Button btnPay, @NonNull ImageView imgBill,
      @NonNull ImageView imgMarker, @NonNull TextView importeTotalAPagar,
      @NonNull TextView importeTotalAPagarLabel, @NonNull TextView jurosMasMultas,
      @NonNull LinearLayout jurosMultasLL, @NonNull LinearLayout llOrdenant,
      @NonNull LinearLayout onlinePayButton, @NonNull TextView ordenanteAddress,
      @NonNull TextView ordenanteCif, @NonNull TextView ordenanteContact,
      @NonNull TextView ordenanteName, @NonNull TextView pagadorName, @NonNull TextView payerName,
      @NonNull LinearLayout paymentDetails, @NonNull RelativeLayout rlDataBill,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvDateBill, @NonNull TextView tvIdBill,
      @NonNull TextView tvStateBill) {
    this.rootView = rootView;
    this.billDivider = billDivider;
    this.btnPay = btnPay;
    this.imgBill = imgBill;
    this.imgMarker = imgMarker;
    this.importeTotalAPagar = importeTotalAPagar;
    this.importeTotalAPagarLabel = importeTotalAPagarLabel;
    this.jurosMasMultas = jurosMasMultas;
    this.jurosMultasLL = jurosMultasLL;
    this.llOrdenant = llOrdenant;
    this.onlinePayButton = onlinePayButton;
    this.ordenanteAddress = ordenanteAddress;
    this.ordenanteCif = ordenanteCif;
    this.ordenanteContact = ordenanteContact;
    this.ordenanteName = ordenanteName;
    this.pagadorName = pagadorName;
    this.payerName = payerName;
    this.paymentDetails = paymentDetails;
    this.rlDataBill = rlDataBill;
    this.rlImage = rlImage;
    this.tvDateBill = tvDateBill;
    this.tvIdBill = tvIdBill;
    this.tvStateBill = tvStateBill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillDetailOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are created for the root, so its layout_ attributes apply
    // only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillDetailOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to derive layout params, since attaching is done by
    // addView below. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.bill_detail_online_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillDetailOnlinePaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left at the first lookup that returns null, so the order of these lookups
    // decides which ID is reported. If ordenante_cif and payer_name were both missing, the error
    // names ordenante_cif, because id still holds it at the break.
    missingId: {
      id = R.id.bill_divider;
      // findChildViewById searches below rootView and returns its result cast to the declared
      // type. A view with the right ID but the wrong class therefore throws ClassCastException
      // rather than reaching the missing-view path.
      View billDivider = ViewBindings.findChildViewById(rootView, id);
      if (billDivider == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.img_bill;
      ImageView imgBill = ViewBindings.findChildViewById(rootView, id);
      if (imgBill == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.importe_total_a_pagar;
      TextView importeTotalAPagar = ViewBindings.findChildViewById(rootView, id);
      if (importeTotalAPagar == null) {
        break missingId;
      }

      id = R.id.importe_total_a_pagar_label;
      TextView importeTotalAPagarLabel = ViewBindings.findChildViewById(rootView, id);
      if (importeTotalAPagarLabel == null) {
        break missingId;
      }

      id = R.id.juros_mas_multas;
      TextView jurosMasMultas = ViewBindings.findChildViewById(rootView, id);
      if (jurosMasMultas == null) {
        break missingId;
      }

      id = R.id.juros_multas_LL;
      LinearLayout jurosMultasLL = ViewBindings.findChildViewById(rootView, id);
      if (jurosMultasLL == null) {
        break missingId;
      }

      id = R.id.ll_ordenant;
      LinearLayout llOrdenant = ViewBindings.findChildViewById(rootView, id);
      if (llOrdenant == null) {
        break missingId;
      }

      id = R.id.online_pay_button;
      LinearLayout onlinePayButton = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayButton == null) {
        break missingId;
      }

      id = R.id.ordenante_address;
      TextView ordenanteAddress = ViewBindings.findChildViewById(rootView, id);
      if (ordenanteAddress == null) {
        break missingId;
      }

      id = R.id.ordenante_cif;
      TextView ordenanteCif = ViewBindings.findChildViewById(rootView, id);
      if (ordenanteCif == null) {
        break missingId;
      }

      id = R.id.ordenante_contact;
      TextView ordenanteContact = ViewBindings.findChildViewById(rootView, id);
      if (ordenanteContact == null) {
        break missingId;
      }

      id = R.id.ordenante_name;
      TextView ordenanteName = ViewBindings.findChildViewById(rootView, id);
      if (ordenanteName == null) {
        break missingId;
      }

      id = R.id.pagador_name;
      TextView pagadorName = ViewBindings.findChildViewById(rootView, id);
      if (pagadorName == null) {
        break missingId;
      }

      id = R.id.payer_name;
      TextView payerName = ViewBindings.findChildViewById(rootView, id);
      if (payerName == null) {
        break missingId;
      }

      id = R.id.payment_details;
      LinearLayout paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.rl_data_bill;
      RelativeLayout rlDataBill = ViewBindings.findChildViewById(rootView, id);
      if (rlDataBill == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_date_bill;
      TextView tvDateBill = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBill == null) {
        break missingId;
      }

      id = R.id.tv_id_bill;
      TextView tvIdBill = ViewBindings.findChildViewById(rootView, id);
      if (tvIdBill == null) {
        break missingId;
      }

      id = R.id.tv_state_bill;
      TextView tvStateBill = ViewBindings.findChildViewById(rootView, id);
      if (tvStateBill == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails after every lookup has succeeded. The
      // argument order must match the constructor's parameter list one for one.
      return new BillDetailOnlinePaymentBinding((RelativeLayout) rootView, billDivider, btnPay,
          imgBill, imgMarker, importeTotalAPagar, importeTotalAPagarLabel, jurosMasMultas,
          jurosMultasLL, llOrdenant, onlinePayButton, ordenanteAddress, ordenanteCif,
          ordenanteContact, ordenanteName, pagadorName, payerName, paymentDetails, rlDataBill,
          rlImage, tvDateBill, tvIdBill, tvStateBill);
    }
    // The message shows the full resource name, e.g. "Missing required view with ID:
    // com.ixvifen.familiasv2:id/payer_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
