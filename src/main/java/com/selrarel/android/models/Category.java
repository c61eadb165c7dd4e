package com.selrarel.android.models;

import com.selrarel.android.util.Util;

import java.io.Serializable;

/**
 * A crop category. The id is its node under country/<ar or en> in the Realtime Database.
 */
public class Category implements Serializable {

    private String id;
    private String nameAr;
    private String nameEn;
    private int image;

    public Category(String id, String nameAr, String nameEn, int image) {
        this.id = id;
        this.nameAr = nameAr;
        this.nameEn = nameEn;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return Util.isEnglish() ? nameEn : nameAr;
    }

    public int getImage() {
        return image;
    }
}
