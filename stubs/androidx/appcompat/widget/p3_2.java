/*
 * Only B is set, by the constructor; v through A stay null.
 */
package androidx.appcompat.widget;

import service.ApplicationHolder;

// Stands in for a merged library holder: Glide's engine-job factory inputs (v to B) and Play Core's
// component holder (B, the ApplicationHolder whose get() gives the update manager).
public final class p3_2 {
    public Object v;
    public Object w;
    public Object x;
    public Object y;
    public Object z;
    public Object A;
    public Object B;

    public p3_2(ApplicationHolder holder) {
        this.B = holder;
    }
}
