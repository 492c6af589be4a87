package com.google.android.datatransport.cct.internal;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

// Stands in for the CCT log response: the wait in milliseconds before the next request.
public class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(BufferedReader reader) throws IOException {
        StringBuilder body = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            body.append(line);
        }
        try {
            // A missing field gives 0 here, whereas the library's parser throws IOException.
            return new LogResponse(new JSONObject(body.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException exception) {
            throw new IOException(exception);
        }
    }
}
