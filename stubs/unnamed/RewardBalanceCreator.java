// Stand-in for the generated safe-parcel creator of RewardBalance: field 2 type, field 3 amount.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RewardBalanceCreator implements Parcelable.Creator<RewardBalance> {
    @Override
    public RewardBalance createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String type = null;
        int amount = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2: type = ParcelReader.readString(parcel, header); break;
                case 3: amount = ParcelReader.readInt(parcel, header); break;
                default: ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.checkAtEnd(parcel, end);
        return new RewardBalance(type, amount);
    }

    @Override
    public RewardBalance[] newArray(int size) {
        return new RewardBalance[size];
    }
}
