package maps.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads the values the proxies send in binder parcels. */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    /** Writes a presence flag (0 for null, 1 otherwise) followed by the parcelable's fields. */
    public static void writeBitmap(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
            return;
        }
        data.writeInt(1);
        value.writeToParcel(data, 0);
    }

    /** Writes the interface's binder, or a null binder for a null interface. */
    public static void writeInterface(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Booleans travel as ints; any non-zero value reads as true. */
    public static boolean readBoolean(Parcel reply) {
        return reply.readInt() != 0;
    }
}
