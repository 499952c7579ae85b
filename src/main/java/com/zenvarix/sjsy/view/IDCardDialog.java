/*
 * Asks the user to confirm before an ID card scan, showing a picture of the requested side. Once
 * the user confirms, control passes to the caller.
 */
package com.zenvarix.sjsy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenvarix.sjsy.R;

/**
 * Shows which side of the ID card to scan (0 front, 1 back); its confirm button closes the dialog
 * and runs onConfirm.
 */
public class IDCardDialog extends Dialog {

    public IDCardDialog(Context context, int side, final View.OnClickListener onConfirm) {
        super(context);
        setContentView(R.layout.dialog_id_card);
        ImageView cardIv = findViewById(R.id.card_iv);
        // Any side value other than 0 shows the back image.
        cardIv.setImageResource(side == 0 ? R.drawable.card_front : R.drawable.card_back);
        findViewById(R.id.ok_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already gone when onConfirm runs. A null
                // onConfirm fails only at tap time.
                dismiss();
                onConfirm.onClick(v);
            }
        });
    }
}
