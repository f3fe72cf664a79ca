// Stand-in for the premium screen's billing view model: never a member, and every purchase flow ends as cancelled.
package com.talnotec.female.kickboxingfitness.billing;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PremiumViewModel extends ViewModel {
    // 0 monthly, 1 yearly (preselected), 2 left time
    public final MutableLiveData<Integer> selectedPlan = new MutableLiveData<>(1);
    public final MutableLiveData<Boolean> memberState = new MutableLiveData<>(false);
    public final MutableLiveData<String> messages = new MutableLiveData<>("");
    // false: the last purchase flow bought nothing
    public final MutableLiveData<Boolean> purchaseResult = new MutableLiveData<>();

    public void startSubscription(Activity activity, String productId) {
        purchaseResult.setValue(false);
    }

    public void startLeftTimePurchase(Activity activity, String productId) {
        purchaseResult.setValue(false);
    }
}
