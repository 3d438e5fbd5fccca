/*
 * Holds a page of incidences with a Total, helper checks on each incidence's texts and Argentinian
 * type, and small status and absence-type holders.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Incidencias {

    public List<Incidencia> Value;
    public Boolean HasMoreResults;
    public int Count;
    /**
     * Double rather than double, so it is null when unset.
     */
    public Double Total;

    public static class Incidencia {
        public String IncidenciaId;
        public String Fecha;
        public String HoraInicio;
        public String NombreTipoIncidencia;
        public String NombreSesion;
        public String NombreCompletoUsuarioCreador;
        public String Turno;
        public String ComentarioDia;
        public String ComentarioIncidencia;
        public String Justificacion;
        public boolean Justificada;
        public boolean RequiereJustificacion;
        public boolean VisualizadaPorElUsuario;
        public Boolean PermiteAdjunto;
        public Boolean AdjuntoObligatorio;
        public String RutaAdjunto;
        public RutaAdjuntoCompleta RutaAdjuntoCompleta;
        public Adjunto Adjunto;
        public Double Valor;
        public Double Cantidad;
        // Call type of the Argentinian list the incidence comes from ("inasistencias" or
        // "disciplinarias", see IncidencesEnum); null for the other countries.
        public String TipoIncidenciaArgentina;

        /**
         * Not read by the other members here; both start false.
         */
        public boolean expanded;
        public boolean checked;

        /**
         * True for any non-null type, so also for values other than the two named ones.
         */
        public boolean esArgentina() {
            return TipoIncidenciaArgentina != null;
        }

        /**
         * Calling equals on the literal makes a null type give false instead of throwing.
         */
        public boolean esInasistencia() {
            return "inasistencias".equals(TipoIncidenciaArgentina);
        }

        /**
         * Null and empty both count as absent, while a blank string such as one space counts as
         * present; the next two checks work the same way.
         */
        public boolean tieneComentarioDia() {
            return ComentarioDia != null && !ComentarioDia.isEmpty();
        }

        public boolean tieneComentarioIncidencia() {
            return ComentarioIncidencia != null && !ComentarioIncidencia.isEmpty();
        }

        public boolean tieneMotivoIncidencia() {
            return Justificacion != null && !Justificacion.isEmpty();
        }
    }

    public static class RutaAdjuntoCompleta {
        public String Ruta;
        public String RutaCompleta;
    }

    /**
     * Inner class whose IncidenciaVisualizada starts true; it needs an Incidencias instance to be
     * created.
     */
    public class IncidenciaEstado {
        public boolean IncidenciaVisualizada = true;
    }

    public static class TipoAusencia {
        public boolean PermiteAdjunto;
        public boolean RequiereJustificacion;
    }
}
