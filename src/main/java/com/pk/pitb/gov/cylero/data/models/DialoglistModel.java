/*
 * Pairs an image tag string with a title. The constructor sets both, so the "" initialisers are
 * overwritten at once, and null arguments are stored as null.
 */
package com.pk.pitb.gov.cylero.data.models;

public class DialoglistModel {
    public String image_tag = "";
    public String title = "";

    public DialoglistModel(String image_tag,String title){
        this.image_tag = image_tag;
        this.title = title;
    }
    public String getImage_tag() {
        return image_tag;
    }

    public void setImage_tag(String image_tag) {
        this.image_tag = image_tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
