package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Comprobantes {

    public List<Comprobante> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Comprobante {
        public boolean Visualizado;
    }

    public class ComprobanteAvanzado {
        public boolean Visualizado;

        public ComprobanteAvanzado(boolean visualizado) {
            Visualizado = visualizado;
        }
    }
}
