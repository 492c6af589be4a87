package provision;

import inject.InstanceSource;

// Stands in for dagger's Factory: a provider that builds its instance.
public interface InstanceFactory extends InstanceSource {
}
