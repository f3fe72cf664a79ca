// Stand-in for the splash screen's ad preload listener; nothing loads, so AdManager never calls it.
package com.talnotec.female.kickboxingfitness.ads;

public final class AdInitListener extends AdCallback {
    public AdInitListener(Object target, int kind) {
        super(target, kind);
    }
}
