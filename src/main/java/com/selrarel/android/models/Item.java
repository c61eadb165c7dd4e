/*
 * Serializable model of one plant entry. Firebase Realtime Database fills it from a list under a
 * category node, and it travels between screens as an Intent extra. Where the database key is
 * snake_case, @PropertyName on both the getter and the setter maps it to the camelCase field.
 * Fields without the annotation map by their own names.
 */
package com.selrarel.android.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is what lets ItemActivity.start put an Item into an Intent and read it back with
 * getSerializableExtra. Firebase builds instances through the implicit no-argument constructor and
 * the public setters.
 */
public class Item implements Serializable {

    private String name;
    /**
     * Stays null when the record has no images_link key. ItemAdapter checks for both null and
     * empty before it reads index 0.
     */
    private List<String> imagesLink = null;
    private String plantingDate;
    private String soilType;
    private String watering;
    private String fertilization;
    private String environment;
    private String farmingMethod;
    private String cleaning;
    private String otherInfo;
    private String pests;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Annotating both accessors makes reading and writing use the same key. A database key
     * images_link lands here, while a key named imagesLink would not.
     */
    @PropertyName("images_link")
    public List<String> getImagesLink() {
        return imagesLink;
    }

    @PropertyName("images_link")
    public void setImagesLink(List<String> imagesLink) {
        this.imagesLink = imagesLink;
    }

    @PropertyName("planting_date")
    public String getPlantingDate() {
        return plantingDate;
    }

    @PropertyName("planting_date")
    public void setPlantingDate(String plantingDate) {
        this.plantingDate = plantingDate;
    }

    @PropertyName("soil_type")
    public String getSoilType() {
        return soilType;
    }

    @PropertyName("soil_type")
    public void setSoilType(String soilType) {
        this.soilType = soilType;
    }

    /**
     * This has no annotation, so the database key must be exactly "watering". The same holds for
     * fertilization, environment, cleaning and pests.
     */
    public String getWatering() {
        return watering;
    }

    public void setWatering(String watering) {
        this.watering = watering;
    }

    public String getFertilization() {
        return fertilization;
    }

    public void setFertilization(String fertilization) {
        this.fertilization = fertilization;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    @PropertyName("farming_method")
    public String getFarmingMethod() {
        return farmingMethod;
    }

    @PropertyName("farming_method")
    public void setFarmingMethod(String farmingMethod) {
        this.farmingMethod = farmingMethod;
    }

    public String getCleaning() {
        return cleaning;
    }

    public void setCleaning(String cleaning) {
        this.cleaning = cleaning;
    }

    @PropertyName("other_info")
    public String getOtherInfo() {
        return otherInfo;
    }

    @PropertyName("other_info")
    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getPests() {
        return pests;
    }

    public void setPests(String pests) {
        this.pests = pests;
    }

}
