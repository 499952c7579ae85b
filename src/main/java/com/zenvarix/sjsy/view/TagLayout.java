/*
 * Builds a vertical pair in code for one ModelEntity: a title above a horizontal radio group of
 * its options. It then reads back which option the user chose. setData can be called again; it
 * replaces both the title and the options. The radio group allows only one choice, and it tells
 * buttons apart by the ids generated for them.
 */
package com.zenvarix.sjsy.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvarix.sjsy.data.ModelEntity;

/**
 * One property of a device: its name over a row of options, one of which can be chosen.
 */
public class TagLayout extends LinearLayout {

    private final TextView mTitleTv;
    private final RadioGroup mOptionGroup;
    /**
     * Kept apart from the TextView so that getTitle returns the plain name.
     */
    private String mTitle;

    public TagLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTitleTv = new TextView(context);
        mOptionGroup = new RadioGroup(context);
        mOptionGroup.setOrientation(HORIZONTAL);
        addView(mTitleTv);
        addView(mOptionGroup);
    }

    public void setData(ModelEntity entity) {
        mTitle = entity.name;
        mTitleTv.setText(mTitle);
        // Clears the old buttons so that repeated setData calls do not pile options on top of each
        // other.
        mOptionGroup.removeAllViews();
        for (String option : entity.options) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup tracks the checked button by id, so each button gets a fresh unique id.
            button.setId(generateViewId());
            button.setText(option);
            mOptionGroup.addView(button);
        }
    }

    /**
     * The chosen option, or null while none is chosen.
     */
    public String getCheckValue() {
        // With nothing checked, the group reports View.NO_ID. findViewById(NO_ID) finds no view,
        // so the method returns null.
        RadioButton checked = findViewById(mOptionGroup.getCheckedRadioButtonId());
        return checked == null ? null : checked.getText().toString();
    }

    public String getTitle() {
        return mTitle;
    }
}
