/*
 * Holds only the legal terms version, an Integer that may be null.
 */
package com.ixvifen.familiasv2.api.object;

public class Configuracion {
    public Integer TerminosLegalesVersion;
}
