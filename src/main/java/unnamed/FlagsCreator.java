/*
 * Rebuilds a FlagsInfo of three booleans from a Parcel laid out as headed fields. It reads where
 * the object ends and reads headers until that position. Fields 2, 3 and 4 are stored as they
 * arrive, and any other field is skipped. It then checks that the read stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsCreator implements Parcelable.Creator {
    /**

     * @param parcel 数据包，用于从中读取数据
     * @return FlagsInfo对象
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // Fields missing from the parcel stay false.
        boolean first = false;
        boolean second = false;
        boolean third = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // 低16位是字段编号
            switch ((char) header) {
                case 2:
                    first = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    second = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    third = ParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown field numbers are skipped, so extra fields do not stop the read.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkAtEnd(parcel, end);
        return new FlagsInfo(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagsInfo[size];
    }
}
