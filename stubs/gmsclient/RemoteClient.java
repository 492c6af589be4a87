package gmsclient;

// Stands in for the GMS API client (Api.AnyClient).
public interface RemoteClient {
}
