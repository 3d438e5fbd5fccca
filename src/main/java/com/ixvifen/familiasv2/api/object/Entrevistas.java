/*
 * Holds a page of interviews with their attachments and attendees, plus a non-static wrapper that
 * carries state, start date, and periodic and seen flags.
 */
package com.ixvifen.familiasv2.api.object;

import java.io.Serializable;
import java.util.List;

public class Entrevistas {

    public List<Entrevista> Value;
    public Boolean HasMoreResults;
    public int Count;

    /**
     * Java serialization of an Entrevista reaches its attachment and attendee lists; AdjuntoEvento
     * and Asistentes.Asistente both implement Serializable, so those elements serialize too.
     */
    public static class Entrevista implements Serializable {
        public String EventoAvanzadoId;
        public String Asunto;
        public String Descripcion;
        public String DescripcionAsistentes;
        public String Lugar;
        public String Enlace;
        public String FechaInicio;
        public String FechaFin;
        public boolean Periodico;
        public boolean EsSolicitud;
        public int EstadoEventoPorAsistenteId;
        public boolean VisualizadoPorElUsuario;
        public List<AdjuntoEvento> AdjuntosEvento;
        public List<Asistentes.Asistente> participantes;
    }

    public static class AdjuntoEvento implements Serializable {
        public String Nombre;
        public String RutaAdjuntoCompleta;
    }

    /**
     * Neither Serializable nor static: it is built through an Entrevistas instance and keeps a
     * reference to it.
     */
    public class EventoAvanzado {
        public int EstadoEventoPorAsistenteId;
        public String FechaInicio;
        public boolean Periodico;
        public boolean Visualizado;

        public EventoAvanzado(int estadoEventoPorAsistenteId, String fechaInicio, boolean periodico, boolean visualizado) {
            EstadoEventoPorAsistenteId = estadoEventoPorAsistenteId;
            FechaInicio = fechaInicio;
            Periodico = periodico;
            Visualizado = visualizado;
        }
    }
}
