/*
 * Shows the terms document in a dialog with no frame or title. onCreateView binds the layout,
 * clears the window background and title, then posts a TermFetchRunnable in mode 0 to this
 * thread's Looper. That runnable starts a thread that downloads the PDF and hands it back to the
 * UI thread. onClose dismisses the dialog, and onFragmentDestroyView releases the handler before
 * the view is torn down.
 */
package app.board;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.FragmentAlertTermBinding;
import app.socket.CloseListener;

import yyy.banmalmode.R;

public class TermFragment extends DialogFragment implements CloseListener {
    public FragmentAlertTermBinding binding;
    public Handler handler;

    @Override // app.socket.CloseListener
    public final void onClose() {
        dismissInternal(false, false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        FragmentAlertTermBinding termBinding = (FragmentAlertTermBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_alert_term, viewGroup, false), R.layout.fragment_alert_term);
        this.binding = termBinding;
        termBinding.setViewModel(this);
        this.mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Looper.myLooper() is the looper of the thread running onCreateView, so posted work comes
        // back to this same thread.
        Handler handler = new Handler(Looper.myLooper());
        this.handler = handler;
        // Posting defers the fetch until after onCreateView returns, so the view exists before any
        // download starts.
        handler.post(new TermFetchRunnable(this, 0));
        return this.binding.mRoot;
    }

    @Override
    public final void onFragmentDestroyView() {
        Handler handler = this.handler;
        if (handler != null) {
            // Pending what-0 messages are dropped and the handler released before
            // super.onFragmentDestroyView() tears the view down.
            handler.removeMessages(0);
            this.handler = null;
        }
        super.onFragmentDestroyView();
    }
}
