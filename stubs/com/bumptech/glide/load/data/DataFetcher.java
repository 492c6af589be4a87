// Stands in for Glide's DataFetcher.
package com.bumptech.glide.load.data;

/**
 * No methods, unlike Glide's DataFetcher.
 */
public interface DataFetcher {
}
