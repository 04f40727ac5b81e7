// Stand-in for a Play services safe parcel read by ParcelRecordCreator: it reads one object from the parcel,
// keeping the ids of the fields it holds and skipping their bodies.
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class ParcelRecord {
    public final List<Integer> fieldIds = new ArrayList<>();

    public ParcelRecord(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            fieldIds.add((int) (char) header);
            ParcelReader.skipField(parcel, header);
        }
        ParcelReader.checkAtEnd(parcel, end);
    }
}
