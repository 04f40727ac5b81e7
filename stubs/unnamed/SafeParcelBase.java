// Stand-in for the Play services AbstractSafeParcelable: a Parcelable with no file descriptors.
package unnamed;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
