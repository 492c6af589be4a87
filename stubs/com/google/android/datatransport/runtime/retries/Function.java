package com.google.android.datatransport.runtime.retries;

// Stands in for the transport library's retry function (retries.Function): applied to a request.
public interface Function {
    Object apply(Object obj);
}
