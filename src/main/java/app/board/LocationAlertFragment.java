package app.board;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.databinding.FragmentAlertLocationBinding;
import app.databinding.ButtonLocationBinding;
import app.dispatch.CallbackDispatcher;
import app.disposal.DisposableHelper;
import app.rx.observers.CallbackObserver;
import app.rx.operators.CallableObservable;
import app.rx.schedulers.Schedulers;
import app.socket.CloseListener;

import yyy.banmalmode.R;

/**
 * Two-level location picker shown as a dialog: top-level locations first, then the sub-locations
 * of the one picked.
 */
public class LocationAlertFragment extends DialogFragment implements CloseListener {
    public FragmentAlertLocationBinding alertBinding;
    public CallbackObserver disposable;
    public final ObservableArrayList items = new ObservableArrayList();
    public ObservableArrayList locationItems = new ObservableArrayList();

    @Override
    public final void onFragmentStart() {
        super.onFragmentStart();
        // The dialog window fills the screen.
        this.mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds one location button. The location number is stored in the view tag so it can be read
     * back from the view itself.
     */
    public final View createLocationButton(int locationNo, int mode, String label) {
        LayoutInflater inflater = LayoutInflater.from(getFragmentActivity());
        ButtonLocationBinding buttonBinding = (ButtonLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_location, null, null);
        buttonBinding.button.setText(label);
        View button = buttonBinding.button;
        button.setTag(Integer.valueOf(locationNo));
        button.setOnClickListener(new LocationButtonClickListener(this, mode, label, locationNo));
        // -2 marks a placeholder button that stays hidden
        if (locationNo == -2) {
            // Invisible, not gone, so the placeholder keeps its space in the layout.
            button.setVisibility(View.INVISIBLE);
        }
        return buttonBinding.mRoot;
    }

    /**
     * onCreateView() passes -1 for the first list. The observer is kept in disposable so
     * onFragmentDestroyView() or the next load can dispose it.
     */
    public final void loadLocations(int locationNo) {
        this.alertBinding.loadingView.mRoot.setVisibility(View.VISIBLE);
        // An earlier list still loading is dropped with its observer.
        if (this.disposable != null) DisposableHelper.dispose(this.disposable);
        this.disposable = new CallbackObserver(new CallbackDispatcher(17, this));
        new CallableObservable(new ApiRequestTask(locationNo, 0)).subscribeOn(Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(this.disposable);
    }

    @Override // app.socket.CloseListener
    public final void onClose() {
        dismissInternal(false, false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        FragmentAlertLocationBinding locationBinding = (FragmentAlertLocationBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_alert_location, viewGroup, false), R.layout.fragment_alert_location);
        this.alertBinding = locationBinding;
        locationBinding.setViewModel(this);
        // A transparent background and no title remove the default dialog frame and title.
        // requestFeature has to run before the window content is set.
        this.mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loadLocations(-1);
        return this.alertBinding.mRoot;
    }

    @Override
    public final void onFragmentDestroyView() {
        super.onFragmentDestroyView();
        CallbackObserver callbackObserver = this.disposable;
        // Null until loadLocations has run at least once.
        if (callbackObserver != null) {
            DisposableHelper.dispose(callbackObserver);
        }
    }
}
