/*
 * Styles the header of a bottom sheet hosted in a dialog and wires up its close control. The
 * sheet's own container is made transparent, and the caller's root view gets the primary
 * background with its top corners clipped. The cross button and its container are then shown, and
 * both are routed to one click action. Any view argument may be null, and each step skips the
 * views that are absent.
 */
package com.zomato.ui.lib.utils

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.clipTopView
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.snippet.commons.R

/**
 * Applies styling and binds behavior for a Bottom Sheet header cross button.
 *
 * @param dialog The Dialog hosting the bottom sheet (can be null).
 * @param root The view to set the background on (can be null).
 * @param crossButtonContainer The clickable container for the cross button (can be null).
 * @param crossButton The ZIconFontTextView for the cross button (can be null).
 * @param clickAction The action to perform when the close button is clicked.
 */
fun setupBottomSheetHeader(
    dialog: Dialog?,
    root: View?,
    crossButtonContainer: View?,
    crossButton: ZIconFontTextView?,
    clickAction: () -> Unit = {}
) {
    // 1. Find the bottomSheet view from the dialog and set transparent background.
    val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    // Making the sheet container transparent lets the root's rounded top corners show through,
    // where the container's own square background would otherwise sit.
    bottomSheet?.let {
        it.setBackgroundColor(ResourceThemeResolver.getColor(it.context, R.color.color_transparent))
    }

    // 2. Set the root's background to the primary color.
    root?.let {
        it.setBackgroundColor(it.context.getResolvedColorToken(ColorToken.COLOR_BACKGROUND_PRIMARY))
    }

    // 3. Apply rounded corner clipping to the top of the root view.
    val cornerRadius = AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    root.clipTopView(cornerRadius)

    // 4. Configure and bind data to the cross button.
    crossButtonContainer?.isVisible = true
    crossButton?.isVisible = true
    crossButton?.contentDescription = "exit"
    crossButton?.setOnClickListener { clickAction() }
    // The container gets the same handler as the icon, so a tap on the larger area also runs
    // clickAction. With the default empty lambda, neither tap does anything.
    crossButtonContainer?.setOnClickListener { clickAction() }
}
