package com.ixvifen.familiasv2.api.object;

import java.util.List;

public class Avisos {

    public List<Aviso> Value;
    public Boolean HasMoreResults;
    public int Count;

    public static class Aviso {
    }

    public static class Dias {
    }

    public class AvisMsg {
        public boolean Visualizado = true;
    }
}
