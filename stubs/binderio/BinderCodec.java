package binderio;

// Stands in for the GMS binder codec; version is read only to load the class.
public final class BinderCodec {
    public static int version;
}
