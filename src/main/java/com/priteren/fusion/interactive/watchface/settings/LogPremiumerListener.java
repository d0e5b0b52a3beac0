/*
 * Implements every PremiumerListener callback as a debug log line under one tag and nothing else,
 * so a subclass overrides only the callbacks it acts on and can call super to keep the log.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.util.Log;

import io.github.tslamic.prem.PremiumerListener;
import io.github.tslamic.prem.Purchase;
import io.github.tslamic.prem.SkuDetails;

/**
 * A billing listener that logs each callback; subclasses add what each one does.
 */
public class LogPremiumerListener implements PremiumerListener {
    /**
     * Shared by every log line, so the billing callbacks can be filtered together.
     */
    private static final String TAG = "Premiumer";

    @Override
    public void onBillingAvailable() {
        Log.d(TAG, "onBillingAvailable");
    }

    @Override
    public void onBillingUnavailable() {
        Log.d(TAG, "onBillingUnavailable");
    }

    @Override
    public void onShowAds() {
        Log.d(TAG, "onShowAds");
    }

    @Override
    public void onHideAds() {
        Log.d(TAG, "onHideAds");
    }

    @Override
    public void onSkuDetails(SkuDetails details) {
        // String concatenation calls toString on details, and a null value prints as "null"
        // instead of throwing.
        Log.d(TAG, "onSkuDetails: " + details);
    }

    @Override
    public void onPurchaseDetails(Purchase purchase) {
        Log.d(TAG, "onPurchaseDetails: " + purchase);
    }
}
