/*
 * Declares the chained setup calls for a custom dialog builder. Each setter returns a builder view
 * so calls can be chained, and show() ends the chain by returning the dialog. Setting a positive
 * button returns NegativeDialogInterface, the type that adds the negative-button setters, so a
 * chained negative button is configured right after a positive one.
 */
package com.zomato.ui.atomiclib.snippets.dialog;

import android.content.DialogInterface;

import java.util.ArrayList;

public interface BaseDialogInterface {
    BaseDialogInterface setTitle(final String title);

    BaseDialogInterface setTitle(final int title);

    BaseDialogInterface setMessage(final String message);

    BaseDialogInterface setMessage(final int message);

    /**
     * The return type opens the negative-button setters for the next call in the chain.
     */
    NegativeDialogInterface setPositiveButtonText(final String text);

    NegativeDialogInterface setPositiveButtonProperties(final String text, final int color);

    NegativeDialogInterface setPositiveButtonText(final int text);

    NegativeDialogInterface setPositiveButtonProperties(final int text, final int color);

    BaseDialogInterface setDialogClickListener(final ZCustomDialog.DialogClickListener listener);

    /**
     * selectedItem is the initially checked row, with -1 for none.
     */
    BaseDialogInterface setSingleChoiceItems(
            final ArrayList<String> item,
            final int selectedItem,
            final ZCustomDialog.SingleItemSelectDialogClickListener singleItemClickListener
    );

    BaseDialogInterface setOnCancelListener(final DialogInterface.OnCancelListener listener);

    /**
     * Show the dialog, called at last
     */
    ZCustomDialog show();
}
