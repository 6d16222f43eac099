/*
 * Adds negative-button text and colour setters on top of the base builder calls, each returning to
 * the base interface to continue the chain.
 */
package com.zomato.ui.atomiclib.snippets.dialog;

public interface NegativeDialogInterface extends BaseDialogInterface{
    BaseDialogInterface setNegativeButtonText(final String text);

    BaseDialogInterface setNegativeButtonText(final int text);

    BaseDialogInterface setNegativeButtonProperties(final String text, final int color);

    BaseDialogInterface setNegativeButtonProperties(final int text, final int color);
}
