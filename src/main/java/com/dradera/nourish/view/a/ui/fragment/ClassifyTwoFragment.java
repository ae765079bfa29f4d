package com.dradera.nourish.view.a.ui.fragment;

/**
 * Second category page style; laid out as ClassifyFragment.
 */
public class ClassifyTwoFragment extends ClassifyFragment {
}
