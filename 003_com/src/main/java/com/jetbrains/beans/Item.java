package com.jetbrains.beans;

/** One entry element of a plug-in descriptor: its name, two attributes and its path. */
public final class Item {
    private final String title;
    private final String kind;
    private final String description;
    private final String path;

    Item(String title, String kind, String description, String path) {
        this.title = title;
        this.kind = kind;
        this.description = description;
        this.path = path;
    }
}
