/*
 * Converts Food and Serving lists to and from JSON strings through Gson. Each call passes the
 * matching type token so that elements keep their concrete type, and each call builds a fresh Gson
 * instance. The raw List signatures leave element types unchecked at compile time.
 */
package com.talnotec.female.kickboxingfitness.model;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public abstract class GsonConverter {

    //turns a string value into a list of Foods
    public static List fromFoodListJson(String value) {
        Gson gson = new Gson();

        Type foodListType = new FoodListToken().getType();

        // Null or empty input yields null, as Gson's fromJson does.
        return gson.fromJson(value, foodListType);
    }

    public static List fromServingListJson(String value) {
        Gson gson = new Gson();

        Type servingListType = new ServingListToken().getType();

        return gson.fromJson(value, servingListType);
    }

    public static String toFoodListJson(List list) {
        Gson gson = new Gson();


        return gson.toJson(list, new FoodListToken().getType());
    }

    public static String toServingListJson(List list) {
        Gson gson = new Gson();

        return gson.toJson(list, new ServingListToken().getType());
    }
}
