/*
 * Holds a path and a full path for one file, both strings.
 */
package com.ixvifen.familiasv2.api.object;

public class RutasFichero {
    public String Ruta;
    public String RutaCompleta;
}
