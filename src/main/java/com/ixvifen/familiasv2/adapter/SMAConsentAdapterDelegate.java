package com.ixvifen.familiasv2.adapter;

/**
 * Host of the SMA consent list: told while the adapter saves, and asked to reload afterwards.
 */
public interface SMAConsentAdapterDelegate {
    void onLoadingData(Boolean loading);

    void reloadData();
}
