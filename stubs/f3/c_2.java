package f3;

import java.net.URL;

import logs.BatchRequest;

// Stands in for the CCT backend's HTTP request: URL, body and API key.
public class c_2 {
    public final URL a;
    public final BatchRequest b;
    public final String c;

    public c_2(URL a, BatchRequest b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
