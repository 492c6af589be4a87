package provision;

import javax.inject.Provider;

// Stands in for dagger's Factory: a provider that builds its instance.
public interface InstanceFactory extends Provider {
}
