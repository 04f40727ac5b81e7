/*
 * Parcelable creator that leaves all field reading to the ParcelRecord constructor and sizes typed
 * arrays for it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelRecord(parcel);
    }
    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
