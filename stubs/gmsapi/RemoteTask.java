package gmsapi;

import gmsclient.RemoteClient;

// Stands in for the GMS API remote call (RemoteCall): runs against a connected client and completes the task source it is given.
public interface RemoteTask {
    void execute(RemoteClient client, Object source);
}
