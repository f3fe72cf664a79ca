// Placeholder for the explore screen activity/ExploreDetailActivity, which no file of the first commit holds and no
// issue has written yet: only the type CategoryHistoryAdapter's category mode (mode 0) is built with. Replace this
// file with the real screen.
package com.talnotec.female.kickboxingfitness.activity;

public class ExploreDetailActivity extends i.j {
}
