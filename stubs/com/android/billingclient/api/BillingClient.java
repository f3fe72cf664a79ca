// Stand-in for Play Billing's client, under the obfuscated names its callers use.
package com.android.billingclient.api;

public final class BillingClient {
    private boolean ready;

    public void startConnection() {
        // Ready at once, unlike the real client, which connects asynchronously.
        ready = true;
    }

    // isReady
    public boolean b() {
        return ready;
    }

    // endConnection
    public void a() {
        ready = false;
    }
}
