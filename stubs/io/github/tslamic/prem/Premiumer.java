// Stand-in for the prem billing library's Premiumer (not served). Google Play billing can't be had
// here, so this one answers unpaid, always: billing is there, the SKU is not owned, ads show, and a
// purchase flow ends without a purchase.
package io.github.tslamic.prem;

import android.app.Activity;

public interface Premiumer {
    void bind();

    void unbind();

    boolean purchase(Activity activity);

    void consumeSku();

    void skuDetails();

    void purchaseDetails();
}
