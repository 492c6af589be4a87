package f3;

import java.net.URL;

// Stands in for the CCT backend's HTTP response: status code, redirect URL and wait before the next request.
public class d_2 {
    public final int a;
    public final URL b;
    public final long c;

    public d_2(int a, URL b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
