/*
 * Immutable reward type and amount that compares by value. It is written to a Parcel as a
 * header-delimited object, with field 2 holding the type and field 3 the amount, and can be built
 * from the first object of a JSON array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public final class RewardBalance extends SafeParcelBase {
    public static final Parcelable.Creator<RewardBalance> CREATOR = new RewardBalanceCreator();

    public final String type;

    public final int amount;

    @Override
    public final int hashCode() {
        // The hash uses the same two fields as equals, so equal balances always hash alike.
        return Arrays.hashCode(new Object[]{this.type, Integer.valueOf(this.amount)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.type, false);
        int value = this.amount;
        // header of field 3: a 4-byte int
        parcel.writeInt(262147);
        // The value follows its header directly, with no further length prefix.
        parcel.writeInt(value);
        ParcelWriter.endObject(parcel, start);
    }

    public RewardBalance(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public static RewardBalance fromJson(JSONArray array) throws JSONException {
        // A null or empty array yields null rather than a balance.
        if (array == null || array.length() == 0) {
            return null;
        }
        // Only the first element is read. A missing "rb_type" gives an empty string and a missing
        // "rb_amount" gives 0, while a first element that is not an object throws JSONException.
        return new RewardBalance(array.getJSONObject(0).optString("rb_type"), array.getJSONObject(0).optInt("rb_amount"));
    }


    @Override
    public final boolean equals(Object o) {
        if (o != null && (o instanceof RewardBalance)) {
            RewardBalance other = (RewardBalance) o;
            if (ObjectUtils.equal(this.type, other.type) && ObjectUtils.equal(this.amount, other.amount)) {
                return true;
            }
        }
        return false;
    }
}
