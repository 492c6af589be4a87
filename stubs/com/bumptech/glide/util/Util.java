// Stands in for Glide's Util (its hex character table).
package com.bumptech.glide.util;

public final class Util {

    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
