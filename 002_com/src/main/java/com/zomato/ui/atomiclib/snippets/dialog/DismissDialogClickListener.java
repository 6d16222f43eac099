/*
 * Default button handling for a custom dialog: both the positive and the negative button dismiss
 * the dialog they belong to.
 */
package com.zomato.ui.atomiclib.snippets.dialog;

public final class DismissDialogClickListener implements ZCustomDialog.DialogClickListener {
    @Override
    public final void onPositiveButtonClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onNegativeButtonClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }
}
