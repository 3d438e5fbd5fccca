/*
 * Password-recovery parameters: user, school id, application URN, secret question and secret
 * answer.
 */
package com.ixvifen.familiasv2.api.object;

public class ParamRecuperarContrasena {

    public String usuario;
    public String colegioId;
    public String urnAplicacion;
    public String respuestaSecreta;
    public String preguntaSecreta;
}
