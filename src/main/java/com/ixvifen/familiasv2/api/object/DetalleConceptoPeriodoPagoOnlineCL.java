/*
 * Same shape as DetalleConceptoPeriodoPagoOnline, without the commission and total fields; it adds
 * ImputacionId and reuses that class's Pagador type.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class DetalleConceptoPeriodoPagoOnlineCL {

    public String ImputacionId;
    public String Concepto;
    public String Periodo;
    public String FechaCargo;
    public String Estado;
    public int EstadoId;
    public String Cargo;
    public String Abono;
    public String Saldo;
    public boolean PermitePagoEnLinea;
    public List<DetalleConceptoPeriodoPagoOnline.Pagador> Pagadores;
}
