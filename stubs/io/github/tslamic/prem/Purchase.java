// Stand-in for the prem billing library's Purchase (not served); the unpaid billing never has one.
package io.github.tslamic.prem;

public final class Purchase {
    private Purchase() {
    }
}
