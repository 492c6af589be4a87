package n3;

// Stands in for one metadata row of a stored event (SQLiteEventStore.Metadata): name and value.
public class j_2 {
    public final String a;
    public final String b;

    public j_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
