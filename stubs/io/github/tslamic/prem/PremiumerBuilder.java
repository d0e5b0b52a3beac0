// Stand-in for the prem billing library's PremiumerBuilder (not served): builds the unpaid Premiumer.
package io.github.tslamic.prem;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.app.Activity;

public final class PremiumerBuilder {
    private PremiumerListener listener;

    private PremiumerBuilder() {
    }

    public static PremiumerBuilder with(Context context) {
        // The context is ignored, and no billing service is ever reached.
        return new PremiumerBuilder();
    }

    public PremiumerBuilder sku(String sku) {
        // The SKU is ignored; the library queries and buys this SKU, while here nothing is ever
        // owned.
        return this;
    }

    public PremiumerBuilder listener(PremiumerListener listener) {
        this.listener = listener;
        return this;
    }

    public Premiumer build() {
        return new Unpaid(listener);
    }

    /** Billing that owns nothing: every answer is the unpaid one. */
    private static final class Unpaid implements Premiumer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PremiumerListener listener;

        Unpaid(PremiumerListener listener) {
            this.listener = listener;
        }

        @Override
        public void bind() {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onBillingAvailable();
                    listener.onShowAds();
                }
            });
        }

        @Override
        public void unbind() {
        }

        @Override
        public boolean purchase(Activity activity) {
            // The purchase flow ends without a purchase of the SKU: it stays unowned.
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPurchaseDetails(null);
                    listener.onShowAds();
                }
            });
            return true;
        }

        @Override
        public void consumeSku() {
        }

        @Override
        public void skuDetails() {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSkuDetails(null);
                }
            });
        }

        @Override
        public void purchaseDetails() {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPurchaseDetails(null);
                }
            });
        }
    }
}
