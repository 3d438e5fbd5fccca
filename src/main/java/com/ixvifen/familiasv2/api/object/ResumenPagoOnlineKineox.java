/*
 * Same fields as the instalment summary; TransaccionId is a string here, while the gateway class
 * holds it as an int.
 */
package com.ixvifen.familiasv2.api.object;

public class ResumenPagoOnlineKineox {

    public boolean Pagado;
    public String Estado;
    public String Importe;
    public String Moneda;
    public String Fecha;
    public String TransaccionId;
    public String MedioPago;
    public String CodigoOperacion;
    public String IdentificadorProveedor;
    public String Pagador;
    public String Apoderado;
}
