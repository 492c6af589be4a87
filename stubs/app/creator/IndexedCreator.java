package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableStringInt;
import app.parcel.ParcelableStringPair;

// Stands in for the GMS safe-parcel creators: kind 11 reads a ParcelableStringPair, kind 12 a ParcelableStringInt,
// in the layout v4.ParcelWriter writes (object id and size, then each field's id and value).
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Fixed field order, ids unchecked; the GMS creators validate the header and match fields
        // by id.
        parcel.readInt();
        parcel.readInt();
        parcel.readInt();
        String first = parcel.readString();
        parcel.readInt();
        if (kind == 11) {
            return new ParcelableStringPair(first, parcel.readString());
        }
        return new ParcelableStringInt(first, parcel.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 11 ? new ParcelableStringPair[size] : new ParcelableStringInt[size];
    }
}
