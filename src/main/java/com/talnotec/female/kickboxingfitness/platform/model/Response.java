/*
 * Wraps one page of search results; results starts as an empty list, so a page with no hits can be
 * iterated at once.
 */
package com.talnotec.female.kickboxingfitness.platform.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of results of the online food or recipe search.
 */
public class Response<T> {
    public List<T> results = new ArrayList<>();

    public Response() {
    }
}
