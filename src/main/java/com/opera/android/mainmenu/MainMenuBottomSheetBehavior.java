package com.opera.android.mainmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MainMenuBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public MainMenuBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
