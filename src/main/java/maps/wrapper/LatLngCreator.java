package maps.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import parcel.ParcelReader;

/**
 * Reads latitude (field 2) and longitude (field 3), each defaulting to 0 when absent.
 */
public final class LatLngCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel in) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(in);
        double latitude = 0;
        double longitude = 0;

        while (in.dataPosition() < validateObjectHeader) {
            int objectHeader = ParcelReader.readHeader(in);

            switch (ParcelReader.getFieldId(objectHeader)) {
                case 2:
                    latitude = ParcelReader.readDouble(in, objectHeader);
                    break;
                case 3:
                    longitude = ParcelReader.readDouble(in, objectHeader);
                    break;
                default:
                    // Extra fields from other writers are skipped.
                    ParcelReader.skipUnknownField(in, objectHeader);
            }
        }

        // Fails if the parcel position does not land on the declared end.
        ParcelReader.ensureAtEnd(in, validateObjectHeader);
        return new LatLng(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }

}
