package com.google.android.datatransport.cct;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import app.core.TaggedHolder;

import java.net.URL;

// Stands in for the CCT transport backend (CctTransportBackend): its request encoder and read timeout.
public class CctTransportBackend {
    public final TaggedHolder dataEncoder;
    public final int readTimeout;

    /**
     * Holds fields only; the library's backend also sends the batched requests over HTTP.
     */
    public CctTransportBackend(TaggedHolder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }

    // Its HTTP request: URL, body and API key.
    public static final class HttpRequest {
        public final URL url;
        public final BatchedLogRequest requestBody;
        public final String apiKey;

        public HttpRequest(URL url, BatchedLogRequest requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    // Its HTTP response: status code, redirect URL and wait before the next request.
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
