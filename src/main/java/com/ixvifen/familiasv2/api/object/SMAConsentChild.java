/*
 * One child in a consent list. Id, name and photo path are fixed at construction and exposed by
 * getters; the two consent flags and the accepting flag are mutable, start false and are changed
 * only through their setters.
 */
package com.ixvifen.familiasv2.api.object;

public class SMAConsentChild {

    /**
     * Final and set once in the constructor; the photo path may be whatever the caller passes,
     * including null.
     */
    private final String personaId;
    private final String nombre;
    private final String rutaFoto;
    /**
     * Both consent flags start false until setSMAConsent or setSMAImageConsent is called.
     */
    private boolean smaConsent;
    private boolean smaImageConsent;
    private boolean aceptando;

    public SMAConsentChild(String personaId, String nombre, String rutaFoto) {
        this.personaId = personaId;
        this.nombre = nombre;
        this.rutaFoto = rutaFoto;
    }

    public String getPersonaId() {
        return personaId;
    }

    public String getNombre() {
        return nombre;
    }

    public String getRutaFoto() {
        return rutaFoto;
    }

    public boolean hasSMAConsent() {
        return smaConsent;
    }

    public void setSMAConsent(boolean smaConsent) {
        this.smaConsent = smaConsent;
    }

    public boolean hasSMAImageConsent() {
        return smaImageConsent;
    }

    public void setSMAImageConsent(boolean smaImageConsent) {
        this.smaImageConsent = smaImageConsent;
    }

    /**
     * Returns aceptando; the getter's name differs from the field and from setAceptando.
     */
    public boolean willAccept() {
        return aceptando;
    }

    public void setAceptando(boolean aceptando) {
        this.aceptando = aceptando;
    }
}
