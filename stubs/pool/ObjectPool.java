// Stands in for androidx.core's Pools.Pool.
package pool;

public interface ObjectPool {
}
