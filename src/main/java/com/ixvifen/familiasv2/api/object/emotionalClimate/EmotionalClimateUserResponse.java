/*
 * An answer string and whether it came from a button.
 */
package com.ixvifen.familiasv2.api.object.emotionalClimate;

public class EmotionalClimateUserResponse {
    public String Respuesta;
    public boolean DesdeBoton;
}
