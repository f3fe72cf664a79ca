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
     * Leaves every field null, the same as the no-argument constructor.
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

    public final void setAppId(String str) {
        appId = str;
    }

    public final void setAppName(String str) {
        appName = str;
    }

    public final void setDescriptions(String str) {
        descriptions = str;
    }

    public final void setIcon(String str) {
        icon = str;
    }

    public final void setPromotion(String str) {
        promotion = str;
    }
}
