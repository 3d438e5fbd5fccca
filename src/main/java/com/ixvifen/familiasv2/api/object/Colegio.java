/*
 * Public school data; DatosPublicosHelper shows the Apprender banner only when UrlApprender is
 * non-empty, and then stores that URL.
 */
package com.ixvifen.familiasv2.api.object;

public class Colegio {
    public String UrlApprender;
    public String Nombre;
    public String Logo;
    public String Direccion;
    public String Telefono;
    public String Web;
    public String Facebook;
    public String LinkedIn;
    public String X;
    public String Youtube;
    public String Instagram;
    public Boolean TieneLoginGoogle;
}
