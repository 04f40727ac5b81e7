/*
 * Rebuilds a FileDescriptorParcel from a header-delimited parcel. It reads the end position from
 * the object header, then walks each field header up to that point, keeps field 2 as a
 * ParcelFileDescriptor and skips every other field. Finally it checks that reading stopped exactly
 * at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class FileDescriptorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The (char) cast keeps the low 16 bits of the header, where the field id sits. If
            // field 2 is absent the descriptor stays null, and if it repeats, the last one wins.
            if ((char) readInt != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                parcelFileDescriptor = ParcelReader.readParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new FileDescriptorParcel(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FileDescriptorParcel[size];
    }
}
