// Stand-in for the generated safe-parcel creator of ParcelableOption: fields 1 name, 2 enabled, 3 count,
// 4 label.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableOptionCreator implements Parcelable.Creator<ParcelableOption> {
    @Override
    public ParcelableOption createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String name = null, label = null;
        boolean enabled = false;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1: name = ParcelReader.readString(parcel, header); break;
                case 2: enabled = ParcelReader.readBoolean(parcel, header); break;
                case 3: count = ParcelReader.readInt(parcel, header); break;
                case 4: label = ParcelReader.readString(parcel, header); break;
                default: ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.checkAtEnd(parcel, end);
        return new ParcelableOption(name, enabled, count, label);
    }

    @Override
    public ParcelableOption[] newArray(int size) {
        return new ParcelableOption[size];
    }
}
