package app.enums;

// Stands in for the helpers of an enum kept as an int: equality and hash of the int.
public final class EnumInts {

    private EnumInts() {
    }

    public static boolean equal(int a, int b) {
        return a == b;
    }

    public static int hash(int value) {
        return value;
    }
}
