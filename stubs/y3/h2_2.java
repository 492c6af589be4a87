package y3;

// Stands in for Mobile Ads' initialisation listener wrapper around the settings manager.
public final class h2_2 {
    public final i2_2 manager;

    public h2_2(i2_2 manager) {
        this.manager = manager;
    }
}
