package n3;

// Stands in for the event store's function (SQLiteEventStore.Function): applied to a database or a cursor.
public interface i_2 {
    Object apply(Object obj);
}
