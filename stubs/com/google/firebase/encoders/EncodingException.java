package com.google.firebase.encoders;

// Stands in for the encoders' EncodingException.
public class EncodingException extends RuntimeException {
}
