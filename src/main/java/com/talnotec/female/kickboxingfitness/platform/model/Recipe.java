/*
 * A plain holder for one recipe search result: an id, a name and a description.
 */
package com.talnotec.female.kickboxingfitness.platform.model;

/**
 * One hit of the online recipe search.
 */
public class Recipe {
    public long id;
    public String name;
    public String description;

    public Recipe() {
    }
}
