package component;

// Stands in for the in-app update component's provider (javax.inject.Provider): get() gives the update manager.
public interface ComponentHolder {
    Object get();
}
