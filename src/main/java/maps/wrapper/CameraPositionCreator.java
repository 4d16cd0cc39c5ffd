/*
 * Rebuilds a CameraPosition from a parcel in the tagged-field layout ParcelReader reads: each
 * field starts with a header carrying an id, and the loop runs until the position returned by
 * validateObjectHeader. Ids 2 to 5 fill target, zoom, tilt and bearing in any order; other ids are
 * skipped, so extra fields don't break reading. A field never seen keeps its default, null for
 * target and 0 for the floats.
 */
package maps.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import parcel.ParcelReader;

public final class CameraPositionCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(in);

        float zoom = 0;
        float tilt = 0;
        float bearing = 0;
        LatLng target = null;

        while (in.dataPosition() < validateObjectHeader) {
            int objectHeader = ParcelReader.readHeader(in);

            switch (ParcelReader.getFieldId(objectHeader)) {
                case 2:
                    target = (LatLng) ParcelReader.createParcelable(in, objectHeader, LatLng.CREATOR);
                    break;
                case 3:
                    zoom = ParcelReader.readFloat(in, objectHeader);
                    break;
                case 4:
                    tilt = ParcelReader.readFloat(in, objectHeader);
                    break;
                case 5:
                    bearing = ParcelReader.readFloat(in, objectHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, objectHeader);
            }
        }

        ParcelReader.ensureAtEnd(in, validateObjectHeader);
        return new CameraPosition(target, zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as CameraPosition so the array matches what createFromParcel returns.
        return new CameraPosition[size];
    }

}
