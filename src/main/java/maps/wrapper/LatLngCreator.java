/*
 * Rebuilds a LatLng from a SafeParcelable-style parcel: validateObjectHeader gives the object's
 * end offset, and each field header read before it is dispatched by id. Id 2 sets latitude and id
 * 3 longitude, defaulting to 0 when absent; other ids are skipped. ensureAtEnd throws a
 * SafeParcelReader.ParseException if reading stopped anywhere but that end offset.
 */
package maps.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LatLngCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel in) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
        double latitude = 0;
        double longitude = 0;

        while (in.dataPosition() < validateObjectHeader) {
            int objectHeader = SafeParcelReader.readHeader(in);

            switch (SafeParcelReader.getFieldId(objectHeader)) {
                case 2:
                    latitude = SafeParcelReader.readDouble(in, objectHeader);
                    break;
                case 3:
                    longitude = SafeParcelReader.readDouble(in, objectHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, objectHeader);
            }
        }

        SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
        return new LatLng(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }

}
