package androidx.emoji2.text;

import h5.o;

// Stands in for the task the in-app update check returns; it is the GMS Tasks task (h5.o): x is its listener queue, i() runs it.
public class r_2 extends o {
}
