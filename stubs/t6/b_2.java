package t6;

// Stands in for the encoders' EncodingException.
public class b_2 extends RuntimeException {
}
