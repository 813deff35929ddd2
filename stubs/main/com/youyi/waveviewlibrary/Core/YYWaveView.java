package com.youyi.waveviewlibrary.Core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Replaces the maker's wave header (not served): a plain band. */
public class YYWaveView extends View {

    public YYWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xBB, 0xDE, 0xFB));
    }
}
