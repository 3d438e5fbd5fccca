/*
 * Holds the four string fields of one push notification: item, module, child and message text. Its
 * only logic maps the module text to a supported module number.
 */
package com.ixvifen.familiasv2.notifications;

import java.io.Serializable;

public class SMNotification implements Serializable {

    private final String itemId;
    private final String moduloId;
    private final String hijoId;
    private final String message;

    /**
     * Package-visible, non-final names for the four fields.
     */
    static String HIJO_ID = "hijoId";
    static String MODULO_ID="moduloId";
    static String ITEM_ID = "itemId";
    static String MESSAGE = "message";


    public SMNotification (String itemId, String moduloId, String hijoId, String message)
    {
        this.itemId = itemId;
        this.moduloId = moduloId;
        this.hijoId = hijoId;
        this.message = message;
    }

    public String getItemId() {
        return this.itemId;
    }

    // Devuelve el módulo si es uno de los soportados, o 0 en otro caso
    public int getModuloId() {
        // Example: "46" gives 46, "12" gives 0, and "abc" or null makes parseInt throw
        // NumberFormatException, which is logged and leaves 0.
        int modulo = 0;
        try
        {
            modulo = Integer.parseInt(this.moduloId);
        }
        catch (NumberFormatException e)
        {
            System.out.println("El c\u00f3digo del ModuloID de la notificaci\u00f3n no es un entero v\u00e1lido " + e);
        }

        // Only the listed module numbers pass through; any other parsed value, including
        // negatives, returns 0.
        switch (modulo)
        {
            case 31:
            case 37:
            case 46:
            case 48:
            case 49:
            case 50:
            case 57:
            case 70:
            case 90:
            case 91:
            case 93:
            case 165:
                return modulo;
        }
        return 0;
    }

    public String getHijoId() {
        return this.hijoId;
    }

    public String getMessage() {
        return this.message;
    }
}
