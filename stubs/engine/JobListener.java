// Stands in for Glide's EngineJobListener.
package engine;

public interface JobListener {
}
