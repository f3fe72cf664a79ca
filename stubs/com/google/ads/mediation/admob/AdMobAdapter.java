// Stand-in for AdMob's mediation adapter class; callers only take its class name.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
