package inject;

// Stands in for javax.inject.Provider: hands out an instance.
public interface InstanceSource {
    Object get();
}
