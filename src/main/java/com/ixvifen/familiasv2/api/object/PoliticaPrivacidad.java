/*
 * Privacy-policy title and text with a boxed version that may be null.
 */
package com.ixvifen.familiasv2.api.object;

public class PoliticaPrivacidad {

    public Integer Version;
    public String Titulo;
    public String Texto;
}
