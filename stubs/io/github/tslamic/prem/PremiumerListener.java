// Stand-in for the prem billing library's PremiumerListener (not served): the billing callbacks.
package io.github.tslamic.prem;

public interface PremiumerListener {
    void onBillingAvailable();

    void onBillingUnavailable();

    void onShowAds();

    void onHideAds();

    void onSkuDetails(SkuDetails details);

    void onPurchaseDetails(Purchase purchase);
}
