package m3;

import n3.c_2;

// Stands in for the transport library's uploader (Uploader): i is its client metrics store.
public class k_2 {
    public final c_2 i;

    public k_2(c_2 i) {
        this.i = i;
    }
}
