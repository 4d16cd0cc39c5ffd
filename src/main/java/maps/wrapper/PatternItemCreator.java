/*
 * Rebuilds a PatternItem from a parcel in the tagged-field layout ParcelReader reads, looping over
 * field headers until validateObjectHeader's end position. Id 2 sets type, defaulting to 0, and id
 * 3 sets length as a Float object, so an absent length stays null rather than 0; other ids are
 * skipped.
 */
package maps.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.PatternItem;

import parcel.ParcelReader;

public final class PatternItemCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(in);
        int type = 0;
        Float length = null;

        while (in.dataPosition() < validateObjectHeader) {
            int objectHeader = ParcelReader.readHeader(in);

            switch (ParcelReader.getFieldId(objectHeader)) {
                case 2:
                    type = ParcelReader.readInt(in, objectHeader);
                    break;
                case 3:
                    length = ParcelReader.readFloatObject(in, objectHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, objectHeader);
            }
        }

        ParcelReader.ensureAtEnd(in, validateObjectHeader);
        return new PatternItem(type, length);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as PatternItem so the array matches what createFromParcel returns.
        return new PatternItem[size];
    }

}
