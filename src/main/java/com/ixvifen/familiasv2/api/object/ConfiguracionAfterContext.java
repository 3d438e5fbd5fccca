/*
 * Groups the legal terms version, language id and profile; all three are Integer, so the
 * constructor accepts null for each of them.
 */
package com.ixvifen.familiasv2.api.object;

public class ConfiguracionAfterContext {

    public Integer TerminosLegalesVersion;
    public Integer IdiomaId;
    public Integer Perfil;

    public ConfiguracionAfterContext(Integer terminosLegalesVersion, Integer idiomaId, Integer perfil) {
        TerminosLegalesVersion = terminosLegalesVersion;
        IdiomaId = idiomaId;
        Perfil = perfil;
    }
}
