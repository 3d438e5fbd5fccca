/*
 * Single callback receiving a boxed Boolean paid flag, which may be null.
 */
package com.ixvifen.familiasv2.interfaces;

public interface IKineoxListener {
    void onPaymentFinished(Boolean paid);
}
