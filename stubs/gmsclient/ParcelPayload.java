package gmsclient;

import android.os.Parcel;
import android.os.Parcelable;

// Stands in for the GMS telemetry payload (TelemetryData): written as an empty parcel object.
public class ParcelPayload implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        v4.ParcelWriter.finishObject(parcel, v4.ParcelWriter.beginObject(parcel, 20293));
    }
}
