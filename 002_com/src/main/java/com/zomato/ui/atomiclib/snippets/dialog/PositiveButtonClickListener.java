/*
 * Turns a tap on a dialog's positive button into a DialogClickListener callback that receives the
 * dialog this object was built with.
 */
package com.zomato.ui.atomiclib.snippets.dialog;

import android.view.View;

public final class PositiveButtonClickListener implements View.OnClickListener {

    public final ZCustomDialog dialog;
    public final ZCustomDialog.DialogClickListener listener;

    public PositiveButtonClickListener(
            final ZCustomDialog dialog,
            final ZCustomDialog.DialogClickListener listener
    ) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // A null listener makes the tap do nothing, and the dialog stays open.
        if (listener != null) {
            listener.onPositiveButtonClicked(dialog);
        }
    }
}
