// Stand-in for the prem billing library's SkuDetails (not served); the unpaid billing never has any.
package io.github.tslamic.prem;

public final class SkuDetails {
    private SkuDetails() {
    }
}
