package androidx.emoji2.text;

import com.google.android.gms.tasks.Task;

// Stands in for the task the in-app update check returns; it is the GMS Tasks task (Task): listenerQueue is its listener queue, i() runs it.
public class r_2 extends Task {
}
