/*
 * The three-argument AnalyticsManager.trackEvent logs each categoryName exactly as written under
 * the "category" parameter.
 */
package com.ixvifen.familiasv2.analytics.contracts;

public enum Categories {
    AJUSTES("Ajustes"),
    INCIDENCIA("Incidencia"),
    ENTREVISTA("Entrevista"),
    FELICITACIONES("Felicitaciones"),
    SESION("Sesion");

    private final String categoryName;

    Categories(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
