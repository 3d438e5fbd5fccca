package com.ixvifen.familiasv2.utils;

/**
 * Outcome of loading the login data: success, or the string resource of the error to show.
 */
public class LoginDataResult {

    private final boolean success;
    private final int errorMessage;

    public LoginDataResult(boolean success, int errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorMessage() {
        return errorMessage;
    }
}
