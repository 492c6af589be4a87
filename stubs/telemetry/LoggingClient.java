package telemetry;

import gmsclient.BaseRemoteClient;

// Stands in for the GMS telemetry logging client.
public class LoggingClient extends BaseRemoteClient {
}
