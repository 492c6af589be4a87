package app.key;

// Stands in for the GMS API client key (Api.ClientKey).
public final class ServiceKey {
    public final int id;

    public ServiceKey(int id) {
        this.id = id;
    }
}
