package com.ixvifen.familiasv2.enums;

import com.ixvifen.familiasv2.R;

public enum SettingsOptionsEnum {
    SEGURIDAD(R.string.seguridad, R.drawable.ic_seguridad),
    CORREO(R.string.correo, R.drawable.ic_correo),
    BASES_LEGALES(R.string.bases_legales, R.drawable.ic_bases_legales),
    NOTIFICACIONES(R.string.notificaciones, R.drawable.ic_notificaciones),
    CONOCE_IXVIFEN(R.string.conoce_ixvifen, R.drawable.ic_conoce_ixvifen),
    PERMISSIONS(R.string.permissions, R.drawable.ic_permisos);

    private final int text;
    private final int icon;

    SettingsOptionsEnum(int text, int icon) {
        this.text = text;
        this.icon = icon;
    }

    public int getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }
}
