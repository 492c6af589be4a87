package app.board;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.tasks.TermPdfRunnable;

/**
 * One Runnable type with two behaviours, chosen by mode.
 */
public final class TermFetchRunnable implements Runnable {
    public final int mode;
    public final TermFragment owner;

    public TermFetchRunnable(TermFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        TermFragment owner = this.owner;
        // mode 0 starts the download on a new thread; the other mode downloads the PDF and hands it to the UI thread
        switch (mode) {
            case 0: {
                // Mode 0 runs on the handler's looper. Network I/O has to leave that thread, so
                // mode 1 runs on a new Thread.
                new Thread(new TermFetchRunnable(owner, 1)).start();
                return;
            }
            default: {
                try {
                    InputStream openStream = new URL(yyy.banmalmode.Application.baseUrl + "/term.pdf").openStream();
                    // The stream is handed to the UI thread, where views may be touched.
                    owner.getFragmentActivity().runOnUiThread(new TermPdfRunnable(8, owner, openStream));
                    return;
                } catch (IOException e) {
                    // A failed download leaves the dialog empty; thrown on this bare thread it
                    // would end the app.
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
