package com.ixvifen.familiasv2.data;

/**
 * Name and photo path of the selected child, handed to the tabs that show them.
 */
public class ChildInfo {

    private final String name;
    private final String imagePath;

    public ChildInfo(String name, String imagePath) {
        this.name = name;
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }
}
