package r3;

// Stands in for Mobile Ads' request configuration (RequestConfiguration): a and b are the child-directed and under-age tags, -1 when unset.
public final class n_2 {
    public int a = -1;
    public int b = -1;
}
