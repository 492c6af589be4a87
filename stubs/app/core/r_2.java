package app.core;

// Stands in for Mobile Ads' ad request builder (AdRequest.Builder, merged class; kind 14).
public final class r_2 {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }
}
