// Stands in for Glide's DataFetcher.
package data;

public interface Fetcher {
}
