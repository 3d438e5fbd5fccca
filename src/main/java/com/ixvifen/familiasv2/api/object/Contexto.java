/*
 * Holds the signed-in context: user, application and school, each a nested class with the same
 * name as its field.
 */
package com.ixvifen.familiasv2.api.object;

import java.util.HashSet;

public class Contexto {

    public Usuario Usuario;
    public Aplicacion Aplicacion;
    /**
     * Inside this class the name Colegio means the nested Contexto.Colegio, not the top-level
     * Colegio class of this package.
     */
    public Colegio Colegio;

    public static class Usuario {
        public String PersonaId;
        public String Nombre;
        public String UsuarioNombre;
        public String UsuarioApellido1;
        public String UsuarioApellido2;
        public String Email;
        public String UrlFoto;
        /**
         * Primitive int fields read 0 when unset, while the Integer and Boolean fields below read
         * null.
         */
        public int RolBaseId;
        public int IdiomaId;
        public int IntervaloLogOut;
        public int DiasValidezContrasenna;
        public Integer TerminosLegalesVersion;
        public Boolean TextosLegalesAppAceptado;
        public Boolean AutorizaMFA;
        public Boolean AutorizaMensajeria;
        public boolean OrdenarPorNombre;
        public Integer Perfil;
        public HashSet<Integer> Permisos;
        public String[] HubTags;
    }

    public static class Aplicacion {
        public Integer TerminosLegalesVersion;
        public String HubName;
        public String HubListenConnectionString;
    }

    public static class Colegio {
        public String Nombre;
        public String Variante;
        public Integer IdiomaId;
    }
}
