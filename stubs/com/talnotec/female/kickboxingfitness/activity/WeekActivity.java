// Temporary placeholder until the old week/preview screens join the build
package com.talnotec.female.kickboxingfitness.activity;

public class WeekActivity extends android.app.Activity {
}
