// Placeholder for the history screen ui/history/HistoryActivity.kt, which is not yet in the build: only what the
// shared dialog listener FoodDialogClickListener (kind 3) touches. Delete this file when HistoryActivity.kt joins.
package com.talnotec.female.kickboxingfitness.activity.ui.history;

import history.HistoryViewModel;

public class HistoryActivity extends i.j {
    public HistoryViewModel viewModel;
}
