/*
 * Two flags for showing the question on home and in the side menu, plus the question text and its
 * option strings.
 */
package com.ixvifen.familiasv2.api.object.emotionalClimate;

import java.util.List;

public class EmotionalClimateModel {

    public boolean MostrarPreguntaHomeCE;
    public boolean MostrarMenuLateralHomeCE;
    public String Pregunta;
    public List<String> Opciones;
}
