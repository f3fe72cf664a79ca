/*
 * Holds one app's listing (name, icon, description text, id and promotion string) as a plain bean
 * that Gson maps field by field. Each field is read from and written to the JSON key of the same
 * name. Every getter and setter is final, so a subclass cannot change how the fields are reached.
 */
package com.talnotec.female.kickboxingfitness.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInfo {
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("descriptions")
    @Expose
    private String descriptions;
    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("promotion")
    @Expose
    private String promotion;

    public AppInfo() {
    }

    /**
     * Ignores its argument; every field stays null, as with the no-argument constructor.
     */
    public AppInfo(int i) {
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getDescriptions() {
        return descriptions;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getPromotion() {
        return promotion;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setPromotion(String promotion) {
        this.promotion = promotion;
    }
}
