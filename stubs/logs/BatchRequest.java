package logs;

// Stands in for the batched log request that the transport uploads (cct BatchedLogRequest).
public class BatchRequest {
}
