// Stand-in for a Play services safe parcel holding a file descriptor (field 2), built by
// FileDescriptorParcelCreator.
package unnamed;

import android.os.ParcelFileDescriptor;

public final class FileDescriptorParcel {
    public final ParcelFileDescriptor descriptor;

    public FileDescriptorParcel(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
