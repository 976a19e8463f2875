package com.pk.pitb.gov.cylero.data.models;

/**
 * One side menu entry: its title and the screen it opens.
 */
public class MenuModel {
    public String title;
    public Class<?> activityClass;

    public MenuModel(String title, Class<?> activityClass) {
        this.title = title;
        this.activityClass = activityClass;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }
}
