// Stand-in for material's BottomSheetBehavior (material is not a dependency): its drag helper M, its state L
// and C(state), which sets that state.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import drag.DragHelper;

public class BottomSheetBehavior extends CoordinatorLayout.Behavior<View> {
    /** 1 dragging, 2 settling, 3 expanded, 4 collapsed, 5 hidden. */
    public int L = 4;
    public DragHelper M;

    /**
     * Only stores L; material also moves the sheet.
     */
    public void C(int state) {
        L = state;
    }
}
