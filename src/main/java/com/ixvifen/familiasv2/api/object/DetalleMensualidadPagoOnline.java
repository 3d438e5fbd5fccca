/*
 * Holds one monthly instalment: its ids, state, due date and overdue flag, amounts as strings, and
 * payer and user names.
 */
package com.ixvifen.familiasv2.api.object;

public class DetalleMensualidadPagoOnline {

    public String Id;
    public String IdSecuencial;
    public String Parcela;
    public String Estado;
    public int EstadoId;
    public String FechaVencimiento;
    public boolean Vencida;
    public String Importe;
    public String ImporteTotal;
    public String JurosMulta;
    public String PagadorId;
    public String PagadorNombre;
    public String UsuarioNombre;
}
