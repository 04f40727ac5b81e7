/*
 * Parcelable value holding a name, an enabled flag, a count and a label. writeToParcel emits them
 * as numbered fields, and CREATOR supplies the factory for reading them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableOption extends SafeParcelBase {

    public static final Parcelable.Creator<ParcelableOption> CREATOR = new ParcelableOptionCreator();
    public final String label;
    public final String name;
    public final int count;
    public final boolean enabled;

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The position returned by beginObject is handed to endObject once all four fields are
        // written. enabled and count go inline between fields 1 and 4, each as a header int
        // followed by its value, with enabled written as 1 or 0.
        final int beginObjectHeader = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.name, false);
        final boolean enabled = this.enabled;
        dest.writeInt(262146);
        dest.writeInt(enabled ? 1 : 0);
        final int count = this.count;
        dest.writeInt(262147);
        dest.writeInt(count);
        ParcelWriter.writeString(dest, 4, this.label, false);
        ParcelWriter.endObject(dest, beginObjectHeader);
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
