package com.google.android.datatransport.cct.internal;

// Stands in for the batched log request that the transport uploads (cct BatchedLogRequest).
public class BatchedLogRequest {
}
