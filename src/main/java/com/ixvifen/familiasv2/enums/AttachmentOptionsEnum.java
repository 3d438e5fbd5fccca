package com.ixvifen.familiasv2.enums;

import com.ixvifen.familiasv2.R;

/**
 * Options of the attachment dialog, in the order the dialog lists them: fromValue maps the chosen
 * position back to its option.
 */
public enum AttachmentOptionsEnum {
    DOCUMENTS(R.string.adjuntar_documentos),
    IMAGES(R.string.adjuntar_imagenes),
    CANCEL(R.string.cancelar);

    private final int text;

    AttachmentOptionsEnum(int text) {
        this.text = text;
    }

    public int getText() {
        return text;
    }

    public static AttachmentOptionsEnum fromValue(int value) {
        return values()[value];
    }
}
