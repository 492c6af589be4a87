package app.parcelable;

import android.os.Parcelable;

// Stands in for the GMS safe-parcelable base (AbstractSafeParcelable).
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
