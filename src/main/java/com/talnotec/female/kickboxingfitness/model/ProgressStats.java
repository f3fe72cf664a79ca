/*
 * Mutable holder of a name and three int counters.
 */
package com.talnotec.female.kickboxingfitness.model;

public final class ProgressStats {
    public String name;
    public int count;
    public int value;
    public int total;
}
