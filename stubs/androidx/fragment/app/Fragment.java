// Stands in for androidx.fragment.app.Fragment, on the platform's android.app.DialogFragment:
// added with a container it shows inline like any fragment, so the app's dialogs are fragments too.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

/**
 * Forwards platform lifecycle callbacks to the onFragment hooks and starts the enter tween that
 * BackStackRecord set, on the new view, once.
 */
public class Fragment extends android.app.DialogFragment {
    public Bundle mArguments;
    public String mTag;
    public boolean mCalled;
    int enterAnim;      // tween the last transaction gave this fragment, started on its view

    public final FragmentActivity getFragmentActivity() {
        return (FragmentActivity) getActivity();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreateView(inflater, container);
        if (view != null && enterAnim != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(getActivity(), enterAnim));
        }
        enterAnim = 0;
        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onStart() {
        onFragmentStart();
    }

    public void onFragmentStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        onFragmentDestroyView();
    }

    public void onFragmentDestroyView() {
        super.onDestroyView();
    }

    // onFragmentDestroy() reports reaching the base by setting mCalled, as overrides that inline it do.
    @Override
    public void onDestroy() {
        mCalled = false;
        onFragmentDestroy();
        if (mCalled) {
            super.onDestroy();
        }
    }

    public void onFragmentDestroy() {
        mCalled = true;
    }
}
