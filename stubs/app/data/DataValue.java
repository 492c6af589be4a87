package app.data;

// Stands in for the value type held by app.holder.ValueHolder (a Kotlin object ref).
public class DataValue {
}
