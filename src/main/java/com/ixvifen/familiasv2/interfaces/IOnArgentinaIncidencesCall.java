/*
 * Result callback: onResponse receives a Numero, and onFailure receives the Throwable of the
 * failed call.
 */
package com.ixvifen.familiasv2.interfaces;

import com.ixvifen.familiasv2.api.object.Numero;

public interface IOnArgentinaIncidencesCall {
    void onResponse(Numero numero);

    void onFailure(Throwable t);
}
