package gmsclient;

// Stands in for the GMS service client (BaseGmsClient): getService() is its bound service, none without Play services.
public class BaseRemoteClient implements RemoteClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
