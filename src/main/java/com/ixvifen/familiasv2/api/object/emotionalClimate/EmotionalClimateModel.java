package com.ixvifen.familiasv2.api.object.emotionalClimate;

public class EmotionalClimateModel {

    public boolean MostrarPreguntaHomeCE;
    public boolean MostrarMenuLateralHomeCE;
}
