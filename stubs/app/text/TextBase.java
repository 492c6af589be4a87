package app.text;

// Stands in for the Kotlin strings facade that TextTruncation extends.
public abstract class TextBase {
}
