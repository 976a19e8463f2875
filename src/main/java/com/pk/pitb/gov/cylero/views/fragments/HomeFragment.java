/*
 * Shows the home layout as a fragment, inflating it once and returning that same view on every
 * later onCreateView; onCreate and onViewCreated add nothing beyond the base class.
 */
package com.pk.pitb.gov.cylero.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // the view is inflated once and reused afterwards
        if (rootView != null) return rootView;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(com.pk.pitb.gov.cylero.benefits.R.layout.fragment_home, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }
}
