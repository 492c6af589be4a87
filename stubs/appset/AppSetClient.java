package appset;

import gmsclient.BaseRemoteClient;

// Stands in for the app set ID service client.
public class AppSetClient extends BaseRemoteClient {
}
