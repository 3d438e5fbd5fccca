package com.ixvifen.familiasv2.utils;

import com.ixvifen.familiasv2.api.object.MensualidadBRDetalle;
import com.ixvifen.familiasv2.api.object.PagoCLDetalle;
import com.ixvifen.familiasv2.api.object.PagoDetalle;
import com.ixvifen.familiasv2.api.object.ReciboDetalle;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders detail lines by the key the views group them by, so the groups come out in a fixed
 * order; the sort is stable, so lines of one group keep the server's order.
 */
public class SortHelper {

    private static final Comparator<String> KEY_ORDER = Comparator.nullsFirst(String::compareTo);

    public static void sortConceptosRecibo(List<ReciboDetalle.ConceptosRecibo> conceptos) {
        Collections.sort(conceptos, Comparator.comparing(c -> c.PersonaId, KEY_ORDER));
    }

    public static void sortElementosMensualidadBR(List<MensualidadBRDetalle.ElementoMensualidad> elementos) {
        Collections.sort(elementos, Comparator.comparing(
                e -> e.PersonaElemento != null ? e.PersonaElemento.PersonaId : null, KEY_ORDER));
    }

    public static void sortMovimientos(List<PagoDetalle.Movimientos> movimientos) {
        Collections.sort(movimientos, Comparator.comparing(m -> m.MovimientoId, KEY_ORDER));
    }

    public static void sortMovimientosCL(List<PagoCLDetalle.Movimientos> movimientos) {
        Collections.sort(movimientos, Comparator.comparing(m -> m.MovimientoId, KEY_ORDER));
    }
}
