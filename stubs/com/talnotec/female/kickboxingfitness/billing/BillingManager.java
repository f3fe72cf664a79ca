// Stand-in for the app's Play Billing manager: it connects, nothing is ever bought, and purchase flows end as cancelled.
package com.talnotec.female.kickboxingfitness.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

public class BillingManager {
    public final BillingClient billingClient = new BillingClient();

    /**
     * The listener hears of acknowledged purchases only; as none is ever made here, it is never
     * called.
     */
    public BillingManager(Activity activity, BillingListener listener, boolean option) {
    }

    public void setup() {
        startConnection();
    }

    public void startConnection() {
        billingClient.startConnection();
    }

    public boolean isReady() {
        return billingClient.b();
    }

    public boolean isConnected() {
        return isReady();
    }

    public void purchase(String productId) {
        launchPurchase(productId);
    }

    // The flow ends as cancelled by the user: nothing is bought and no listener is called.
    public void launchPurchase(String productId) {
    }

    public interface BillingListener {
        void onPremiumAcknowledged(boolean acknowledged);

        void onRemoveAdsAcknowledged(boolean acknowledged);
    }

    // The older screens' name for the same listener.
    public interface Listener extends BillingListener {
    }
}
