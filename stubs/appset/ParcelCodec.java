package appset;

// Stands in for the app set ID parcel codec; version is read only to load the class.
public final class ParcelCodec {
    public static int version;
}
