/*
 * Holds one bill's detail: charge date, state, amount, payer, and the ordering party's identity
 * and contact data.
 */
package com.ixvifen.familiasv2.api.object;

public class DetalleBillPagoOnline {

    public String ReciboId;
    public String FechaCargo;
    public String Estado;
    public String Importe;
    public String Pagador;
    public String NombreOrdenante;
    public String CIFOrdenante;
    public String DireccionOrdenante;
    public String ContactoOrdenante;
}
