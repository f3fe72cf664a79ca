/*
 * Holds a food with its servings and works out scaled nutrients from one of them. Every scaled
 * method reads the serving at defaultServingIndex through servingOfDefaultMeasurement and
 * multiplies its value by scale. A missing nutrient counts as zero rather than failing.
 */
package com.talnotec.female.kickboxingfitness.platform.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A food with its servings, as the nutrition search returns it and as the recipe database stores
 * it. scale multiplies the serving at defaultServingIndex.
 */
public class Food {
    private Long id;
    private String name;
    private String brandName;
    private String description;
    private String type;
    private String url;
    /**
     * Starts as an empty list; setServings replaces the reference rather than copying into it.
     */
    private List<Serving> servings = new ArrayList<>();
    public float scale = 1.0f;
    public int defaultServingIndex;
    public boolean isFavorite;

    public Food() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Serving> getServings() {
        return servings;
    }

    public void setServings(List<Serving> servings) {
        this.servings = servings;
    }

    /**
     * defaultServingIndex must lie within servings; with an empty list or an index past its end,
     * List.get throws IndexOutOfBoundsException.
     */
    public Serving servingOfDefaultMeasurement() {
        return servings.get(defaultServingIndex);
    }

    public double scaledCaloriesPerServing() {
        // Serving already gives 0 for unknown calories, so no null check is needed here; for
        // example, scale 1.5 on a 200 kcal serving gives 300.
        return scale * servingOfDefaultMeasurement().getCaloriesPerServing();
    }

    public double scaledCarbs() {
        Double value = servingOfDefaultMeasurement().getCarbohydrate();
        // An unknown amount gives 0 whatever the scale; otherwise, with scale 2 and 12.5 g of
        // carbohydrate, the result is 25.
        return value == null ? 0 : scale * value;
    }

    public double scaledFats() {
        Double value = servingOfDefaultMeasurement().getFat();
        return value == null ? 0 : scale * value;
    }

    public double scaledProtein() {
        Double value = servingOfDefaultMeasurement().getProtein();
        return value == null ? 0 : scale * value;
    }
}
