/*
 * A Parcelable holding two strings, written as a field-numbered object through ParcelWriter. The
 * CREATOR must read field 1 as first and field 2 as second.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.IndexedCreator;
import app.parcelable.BaseParcelable;

import v4.ParcelWriter;

public final class ParcelableStringPair extends BaseParcelable {
	public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new IndexedCreator(11);
	public final String first;
	public final String second;

	public ParcelableStringPair(String str1, String str2) {
		this.first = str1;
		this.second = str2;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// finishObject takes the position that beginObject returned, so both string writes must
		// stay between the two calls.
		int beginPos = ParcelWriter.beginObject(parcel, 20293);
		ParcelWriter.writeString(parcel, 1, this.first);
		ParcelWriter.writeString(parcel, 2, this.second);
		ParcelWriter.finishObject(parcel, beginPos);
	}
}
