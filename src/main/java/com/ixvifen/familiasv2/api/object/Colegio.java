package com.ixvifen.familiasv2.api.object;

public class Colegio {
    public String UrlApprender;
}
