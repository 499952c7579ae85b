// Stand-in for the SuperTextView library, which no registry serves: a row with a label (the
// layout's android:text) and a value beside it.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    private final TextView mCenterTv;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only android:text is read, for the label; the library's view takes its left and centre
        // texts from its own layout attributes instead.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView labelTv = new TextView(context);
        labelTv.setText(array.getText(0));
        array.recycle();
        mCenterTv = new TextView(context);
        mCenterTv.setPadding(24, 0, 0, 0);
        addView(labelTv);
        addView(mCenterTv);
    }

    public SuperTextView setCenterString(String string) {
        mCenterTv.setText(string);
        return this;
    }
}
