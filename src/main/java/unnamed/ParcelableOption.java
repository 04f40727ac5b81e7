package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableOption extends n {

    public static final Parcelable.Creator<ParcelableOption> CREATOR = new rk1();
    public final String label;
    public final String name;
    public final int count;
    public final boolean enabled;

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        final int beginObjectHeader = q70.i(dest, 20293);
        q70.e(dest, 1, this.name, false);
        final boolean enabled = this.enabled;
        dest.writeInt(262146);
        dest.writeInt((int) (enabled ? 1 : 0));
        final int count = this.count;
        dest.writeInt(262147);
        dest.writeInt(count);
        q70.e(dest, 4, this.label, false);
        q70.j(dest, beginObjectHeader);
    }

    public ParcelableOption(final String name,
            final boolean enabled,
            final int count,
            final String label) {
        this.name = name;
        this.enabled = enabled;
        this.count = count;
        this.label = label;
    }

}
