/*
 * Public-field record of one monthly instalment's detail: ids, installment number, state text and
 * int id, due date, overdue flag, amount and digital line as text, and an online-payment flag.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class MensualidadBRDetalle {

    public String Id;
    public String IdSecuencial;
    public String Parcela;
    public String Estado;
    public int EstadoId;
    public String FechaVencimiento;
    public boolean Vencida;
    public String Importe;
    public String LineaDigital;
    public boolean PermitePagoOnline;
    /**
     * Each element names an amount and the person it applies to; the list stays null until
     * assigned, since nothing here creates it.
     */
    public List<ElementoMensualidad> ElementosMensualidad;

    public static class ElementoMensualidad {
        public String NombreElemento;
        public String Importe;
        public PersonaElemento PersonaElemento;
    }

    public static class PersonaElemento {
        public String PersonaId;
        public String NombrePersona;
    }
}
