// Placeholder for the workout player ui/workout/WorkoutActivity.kt, which is not yet in the build: only what the
// shared ad callback AdLoadCallback (kinds 4 and default) touches. Delete this file when WorkoutActivity.kt joins.
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class WorkoutActivity extends appcompat.AppCompatActivity {
    public InterstitialAd interstitialAd;
}
