package com.ixvifen.familiasv2.interfaces;

/**
 * Identifies each kind of counter listener, so MainActivity keeps one listener of each kind.
 */
public enum ContadorListenerId {
    CHILDREN_FRAGMENT,
    TOOLBAR,
    KIDS_MENU_LIST,
    CHILD_OPTIONS_FRAGMENT
}
