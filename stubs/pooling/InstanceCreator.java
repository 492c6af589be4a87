// Stands in for Glide's FactoryPools.Factory.
package pooling;

public interface InstanceCreator {

    Object create();
}
