/*
 * Single callback a screen implements so a dialog can open premium.
 */
package kc;

/**
 * A screen that opens the premium screen for the unlock dialog.
 */
public interface PremiumCallback {
    void openPremium();
}
