/*
 * Single callback receiving an int button id through onButtonClicked.
 */
package com.ixvifen.familiasv2.interfaces;

public interface IToolbarListener {
    void onButtonClicked(int buttonId);
}
