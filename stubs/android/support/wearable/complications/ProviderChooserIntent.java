// Stand-in for the Wear support library's ProviderChooserIntent (not served): the chooser's result.
package android.support.wearable.complications;

public final class ProviderChooserIntent {
    public static final String EXTRA_PROVIDER_INFO = "android.support.wearable.complications.EXTRA_PROVIDER_INFO";
    public static final String EXTRA_COMPLICATION_ID = "android.support.wearable.complications.EXTRA_COMPLICATION_ID";

    private ProviderChooserIntent() {
    }
}
