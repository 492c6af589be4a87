package app.api;

// Stands in for the GMS API client (Api.Client).
public interface ServiceClient {
}
