/*
 * Wraps a single token string; getToken returns the public field.
 */
package com.ixvifen.familiasv2.api.object;

public class FamiliasToken {

    public String Token;

    public String getToken() {
        return Token;
    }
}
