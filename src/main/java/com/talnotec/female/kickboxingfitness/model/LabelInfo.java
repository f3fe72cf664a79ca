/*
 * Immutable count, label and subtitle, each set once in the constructor.
 */
package com.talnotec.female.kickboxingfitness.model;

public final class LabelInfo {
    public final int count;
    public final String label;
    public final String subtitle;

    public LabelInfo(int count, String label, String subtitle) {
        this.label = label;
        this.subtitle = subtitle;
        this.count = count;
    }
}
