/*
 * Listener called through onContadorActualizado, which reports its ContadorListenerId kind through
 * getContadorListenerId.
 */
package com.ixvifen.familiasv2.interfaces;

public interface IContadorListener {
    void onContadorActualizado();

    ContadorListenerId getContadorListenerId();
}
