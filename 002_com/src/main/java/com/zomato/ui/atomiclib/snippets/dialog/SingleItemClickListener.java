/*
 * Forwards the adapter's row-tap callback to the dialog-level single-item listener with the owning
 * dialog and the tapped position, and drops the view.
 */
package com.zomato.ui.atomiclib.snippets.dialog;

import android.view.View;

public final class SingleItemClickListener implements SingleChoiceButtonsAdapter.SingleChoiceItemClickListener {

    public final ZCustomDialog dialog;
    public final ZCustomDialog.SingleItemSelectDialogClickListener listener;

    public SingleItemClickListener(
            final ZCustomDialog zCustomDialog,
            final ZCustomDialog.SingleItemSelectDialogClickListener itemSelectDialogClickListener) {
        dialog = zCustomDialog;
        listener = itemSelectDialogClickListener;
    }

    @Override
    public final void onItemClick(View v, int position) {
        // There is no null check here, and the builder creates this object only when a listener
        // was given.
        listener.onItemClick(dialog, position);
    }
}
