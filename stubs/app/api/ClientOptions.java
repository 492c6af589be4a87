package app.api;

// Stands in for the GMS API options marker (Api.ApiOptions.Optional).
public interface ClientOptions {
}
