package com.pk.pitb.gov.cylero.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import h.o.b.l_2;

/**
 * Home screen fragment whose layout is inflated only once.
 */
public class HomeFragment extends l_2 {
    public View rootView;

    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // the view is inflated once and reused afterwards
        if (rootView != null) return rootView;
        // attachToRoot is false, which leaves attaching the view to the container to the caller.
        rootView = inflater.inflate(com.pk.pitb.gov.cylero.benefits.R.layout.fragment_home, container, false);
        return rootView;
    }

    @Override
    public void l0(View view, Bundle savedInstanceState) {

    }
}
