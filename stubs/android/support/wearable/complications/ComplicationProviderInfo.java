// Stand-in for the Wear support library's ComplicationProviderInfo (not served): the provider a
// user picked in the provider chooser.
package android.support.wearable.complications;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComplicationProviderInfo implements Parcelable {
    /**
     * Holds only a name and a type; the library's class also carries appName and providerIcon.
     */
    public final String providerName;
    public final int complicationType;

    public ComplicationProviderInfo(String providerName, int complicationType) {
        this.providerName = providerName;
        this.complicationType = complicationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerName);
        dest.writeInt(complicationType);
    }

    public static final Creator<ComplicationProviderInfo> CREATOR = new Creator<ComplicationProviderInfo>() {
        @Override
        public ComplicationProviderInfo createFromParcel(Parcel source) {
            return new ComplicationProviderInfo(source.readString(), source.readInt());
        }

        @Override
        public ComplicationProviderInfo[] newArray(int size) {
            return new ComplicationProviderInfo[size];
        }
    };
}
