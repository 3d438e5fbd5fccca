/*
 * Detail of one receipt: prefix, number and cancellation suffix, period, charge date, state,
 * amount, payment method, payer names, online-payment and document flags, and per-person concept
 * lines.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class ReciboDetalle {

    public String ReciboId;
    public String Prefijo;
    public String Numero;
    public String SufijoAnulacion;
    public String Periodo;
    public String FechaCargo;
    public String Estado;
    /**
     * Boxed Integer, unlike the int EstadoId of the payment classes, so it can be null.
     */
    public Integer EstadoId;
    public String Importe;
    public String MedioPago;
    public String PagadorNombre;
    public String PagadorApellido1;
    public String PagadorApellido2;
    public boolean PermitePagoOnline;
    public boolean TieneDocumento;
    public List<ConceptosRecibo> ConceptosRecibo;

    public static class ConceptosRecibo {
        public String PersonaId;
        public String PersonaNombre;
        public String TextoRecibo;
        public String Estado;
        public Integer EstadoId;
        public String ImporteConcepto;
        /**
         * Paid and pending amounts are separate strings; nothing in this class relates them to
         * ImporteConcepto.
         */
        public String ImportePagado;
        public String ImportePendiente;
    }
}
