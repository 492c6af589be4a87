/*
 * A Parcelable holding a name and a count, written as a field-numbered object through
 * ParcelWriter. The CREATOR must read field 1 as the name and field 2 as the count.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.IndexedCreator;
import app.parcelable.BaseParcelable;

import v4.ParcelWriter;

public final class ParcelableStringInt extends BaseParcelable {
	public static final Parcelable.Creator<ParcelableStringInt> CREATOR = new IndexedCreator(12);
	public final int count;
	public final String name;

	public ParcelableStringInt(String str, int num) {
		this.name = str;
		this.count = num;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// finishObject takes the position that beginObject returned, so every field write must sit
		// between the two calls.
		int beginPos = ParcelWriter.beginObject(parcel, 20293);
		ParcelWriter.writeString(parcel, 1, this.name);
		ParcelWriter.writeInt(parcel, 2, this.count);
		ParcelWriter.finishObject(parcel, beginPos);
	}
}
