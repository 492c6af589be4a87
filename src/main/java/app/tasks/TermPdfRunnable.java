/*
 * Runnable that, when run, loads the PDF from the stream it was given into the terms fragment's
 * pdfView. The stream is read by that view, not by this class.
 */
package app.tasks;

import java.io.InputStream;

import app.board.TermFragment;

/** Kind 8: on the UI thread, the terms dialog shows the downloaded terms PDF. */
public final class TermPdfRunnable implements Runnable {
    public final int kind;
    public final TermFragment fragment;
    public final InputStream stream;

    public TermPdfRunnable(int kind, TermFragment fragment, InputStream stream) {
        this.kind = kind;
        this.fragment = fragment;
        this.stream = stream;
    }

    @Override
    public final void run() {
        fragment.binding.pdfView.fromStream(stream).load();
    }
}
