/*
 * Runs lazyLoad once per created view, and only when the view exists and the page is marked
 * visible. Either condition can come true first, so onCreateView and setUserVisibleHint both call
 * isCanLoadData. onDestroyView clears both flags, so a page whose view is built again loads again.
 */
package com.example.jiajiale.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * A page lays out setContentView(); lazyLoad() runs once its view exists and the page is shown.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * True from onCreateView until onDestroyView.
     */
    private boolean isInit = false;
    /**
     * True once lazyLoad has run for the current view.
     */
    private boolean isLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        // Set before the check, so a page already marked visible loads at once.
        isInit = true;
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists; the check then waits for onCreateView.
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (isInit && !isLoad && getUserVisibleHint()) {
            // Set before lazyLoad runs, so a visibility change from inside lazyLoad cannot start a
            // second load.
            isLoad = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags lets the next view trigger lazyLoad again.
        isInit = false;
        isLoad = false;
    }

    protected abstract int setContentView();

    protected abstract void lazyLoad();

    /**
     * Works only while the fragment has a view: getView() is null before onCreateView returns and
     * after onDestroyView.
     */
    protected <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftInput() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
