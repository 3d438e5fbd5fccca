package com.ixvifen.familiasv2.Application;

/**
 * Environment the app is built for, named by "enviroment" in assets/environment.json.
 */
public enum Environment {
    QA,
    PRO
}
