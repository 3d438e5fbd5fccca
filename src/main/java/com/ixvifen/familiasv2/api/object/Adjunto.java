/*
 * Plain holder of an attachment's name, content and content type.
 */
package com.ixvifen.familiasv2.api.object;

public class Adjunto {

    public String Nombre;
    public String Contenido;
    public String ContentType;
}
