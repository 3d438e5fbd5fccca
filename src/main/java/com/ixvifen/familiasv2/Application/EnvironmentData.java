/*
 * Loads the build's environment settings from the environment.json asset once, on the first
 * getInstance call, and keeps them in one shared instance. Gson parses the JSON into an
 * EnvironmentEntity, and its enviroment text is then turned into an Environment constant.
 */
package com.ixvifen.familiasv2.Application;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvifen.familiasv2.loginSME.application.ApplicationController;
import com.ixvifen.familiasv2.model.EnvironmentEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Settings of the environment, read once from the app's assets/environment.json.
 */
public class EnvironmentData {

    private static final String SETTINGS_FILE = "environment.json";

    private static EnvironmentData instance;

    public Environment environment;
    public EnvironmentEntity environmentEntity;

    private EnvironmentData(Context context) {
        // Try-with-resources closes the reader whether parsing succeeds or not. A missing or
        // unreadable asset becomes an unchecked IllegalStateException, so getInstance fails
        // instead of returning partial settings.
        try (Reader reader = new InputStreamReader(context.getAssets().open(SETTINGS_FILE), StandardCharsets.UTF_8)) {
            environmentEntity = new Gson().fromJson(reader, EnvironmentEntity.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + SETTINGS_FILE, e);
        }
        // valueOf needs the exact constant name: "QA" or "PRO" works, while "qa" throws
        // IllegalArgumentException.
        environment = Environment.valueOf(environmentEntity.enviroment);
    }

    /**
     * Synchronized, so two threads asking at the same time get the same instance and the asset is
     * read only once.
     */
    public static synchronized EnvironmentData getInstance() {
        if (instance == null) {
            instance = new EnvironmentData(ApplicationController.Companion.getInstance());
        }
        return instance;
    }
}
