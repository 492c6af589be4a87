/*
 * Handles a tap on a location button built by LocationAlertFragment. In mode -1 it shows the
 * picked label and loads that location's children into a new list. In any other mode it writes the
 * path and the location number into the join form's location field and closes the dialog.
 */
package app.board;

import android.view.View;

import androidx.databinding.ObservableArrayList;

import app.ui.BaseActivity;

public final class LocationButtonClickListener implements View.OnClickListener {
    public final LocationAlertFragment locationFragment;
    public final int mode;
    public final String label;
    public final int locationNo;

    public LocationButtonClickListener(LocationAlertFragment locationFragment, int mode, String label, int locationNo) {
        this.locationFragment = locationFragment;
        this.mode = mode;
        this.label = label;
        this.locationNo = locationNo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocationAlertFragment locationFragment = this.locationFragment;
        int mode = this.mode;
        String label = this.label;
        int locationNo = this.locationNo;
        // -1: a top-level location was picked, so load its sub-locations; otherwise hand the choice to the join form
        if (-1 == mode) {
            locationFragment.alertBinding.selectLocationTextView.setText(label);
            locationFragment.locationItems = new ObservableArrayList();
            locationFragment.loadLocations(locationNo);
            return;
        }
        JoinFragment joinFragment = (JoinFragment) ((BaseActivity) locationFragment.getFragmentActivity()).findFragment("TAG_FRAGMENT_JOIN");
        // The text view still holds the label set by the earlier mode -1 tap, so picking "A" and
        // then "B" gives "A>B".
        String locationPath = locationFragment.alertBinding.selectLocationTextView.getText() + ">" + label;
        joinFragment.binding.mLocationEditText.setText(locationPath);
        joinFragment.binding.mLocationEditText.setTag(Integer.valueOf(locationNo));
        locationFragment.dismissInternal(false, false);
    }
}
