/*
 * Pairs a person id with whether that person has consent.
 */
package com.ixvifen.familiasv2.api.object;

public class SMAConsentChildResponse {

    public String PersonaId;
    public boolean TieneConsentimiento;
}
