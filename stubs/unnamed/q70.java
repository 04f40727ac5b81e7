// Stand-in for the Play services SafeParcelWriter under its short name: i begins an object, e writes a
// string field, j ends the object.
package unnamed;

import android.os.Parcel;

public final class q70 {
    public static int i(Parcel parcel, int id) {
        return ParcelWriter.beginObject(parcel, id);
    }

    public static void e(Parcel parcel, int id, String value, boolean writeNull) {
        ParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void j(Parcel parcel, int start) {
        ParcelWriter.endObject(parcel, start);
    }
}
