package y3;

import android.content.Context;

// Stands in for Mobile Ads' initialisation job run on an ads executor.
public final class g2_2 implements Runnable {
    public final i2_2 manager;
    public final Context context;
    public final int kind;

    public g2_2(i2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        manager.e(context);
    }
}
