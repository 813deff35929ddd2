package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Replaces the maker's title bar (not served): back, the title (android:text), a menu button named by android:hint. */
public class TitleBarView extends LinearLayout implements View.OnClickListener {

    private final Button mBack = new Button(getContext());
    private final TextView mTitle = new TextView(getContext());
    private final Button mMenu = new Button(getContext());
    private onItemClickListener mListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        mBack.setText("返回");
        mTitle.setText(a.getString(0));
        mTitle.setGravity(Gravity.CENTER);
        mMenu.setText(a.getString(1));
        mMenu.setVisibility(a.hasValue(1) ? VISIBLE : GONE);
        a.recycle();
        addView(mBack);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMenu);
        mBack.setOnClickListener(this);
        mTitle.setOnClickListener(this);
        mMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mBack) {
            mListener.onBackClick(v);
        } else if (v == mTitle) {
            mListener.onTitleClick(v);
        } else {
            mListener.onMenuClick(v);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onTitleClick(View view);

        void onMenuClick(View view);

        void onBackClick(View view);
    }
}
