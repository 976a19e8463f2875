package com.pk.pitb.gov.cylero.data.models;

/**
 * One side menu entry: its title and the screen it opens.
 */
public class MenuModel {
    public String title;
    public Class<?> aClass;

    public MenuModel(String title, Class<?> aClass) {
        this.title = title;
        this.aClass = aClass;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getaClass() {
        return aClass;
    }
}
