/*
 * A base tab fragment that keeps its host as a NavigationActivityInterface between onAttach and
 * onDetach and forwards loader calls to it. If the host does not implement the interface, the
 * reference stays null, and showLoader and removeLoader then do nothing, as they also do after
 * detach.
 */
package com.pelbemex.android.navigation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A bottom-navigation tab. Its host, when it is a NavigationActivityInterface, shows the loader.
 */
public class NavigationFragment extends Fragment {

    protected NavigationActivityInterface activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof NavigationActivityInterface) {
            activity = (NavigationActivityInterface) context;
        }
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    public void showLoader() {
        if (activity != null) {
            activity.showLoader();
        }
    }

    public void removeLoader() {
        if (activity != null) {
            activity.removeLoader();
        }
    }
}
