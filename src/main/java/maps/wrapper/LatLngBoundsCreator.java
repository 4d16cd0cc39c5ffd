/*
 * Rebuilds a LatLngBounds from a parcel in the tagged-field layout ParcelReader reads, looping
 * over field headers until the end position given by validateObjectHeader. Field id 2 sets
 * southwest and id 3 sets northeast, in either order; other ids are skipped. A corner absent from
 * the parcel stays null when passed to the LatLngBounds constructor.
 */
package maps.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import parcel.ParcelReader;

public final class LatLngBoundsCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(in);
        LatLng southwest = null;
        LatLng northeast = null;

        while (in.dataPosition() < validateObjectHeader) {
            int objectHeader = ParcelReader.readHeader(in);

            switch (ParcelReader.getFieldId(objectHeader)) {
                case 2:
                    southwest = (LatLng) ParcelReader.createParcelable(in, objectHeader, LatLng.CREATOR);
                    break;
                case 3:
                    northeast = (LatLng) ParcelReader.createParcelable(in, objectHeader, LatLng.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, objectHeader);
            }
        }

        ParcelReader.ensureAtEnd(in, validateObjectHeader);
        return new LatLngBounds(southwest, northeast);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as LatLngBounds so the array matches what createFromParcel returns.
        return new LatLngBounds[size];
    }

}
