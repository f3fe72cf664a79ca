package com.talnotec.female.kickboxingfitness.model;

/**
 * Immutable holder of a count with its label and subtitle.
 */
public final class LabelInfo {
    public final int count;
    public final String label;
    public final String subtitle;

    public LabelInfo(int n, String l, String s) {
        label = l;
        subtitle = s;
        count = n;
    }
}
