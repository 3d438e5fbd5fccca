/*
 * Only OTHER exists; its browserName is the value trackUserDefaultBrowser logs under "browser".
 */
package com.ixvifen.familiasv2.analytics.contracts;

public enum BrowserType {
    OTHER("other");

    private final String browserName;

    BrowserType(String browserName) {
        this.browserName = browserName;
    }

    public String getBrowserName() {
        return browserName;
    }
}
