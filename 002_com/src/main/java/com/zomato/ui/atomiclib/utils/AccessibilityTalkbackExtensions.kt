/*
 * Holds the screen-reader helpers that views call to set spoken labels, announcements, focus,
 * traversal order, importance and custom actions. A single flag, accessibilityReaderAvailable, is
 * computed once from the bridge provider's remote check and the system's touch-exploration state.
 * Almost every helper checks that flag first and does nothing when it is false, so these calls
 * cost nothing for sighted users. The flag is read when this file's top-level members are first
 * used, so turning a screen reader on or off afterwards does not change it. Null receivers are
 * accepted everywhere and ignored.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.snippets.AccessibilityActionData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

import java.lang.ref.WeakReference

// Custom importance modes: the parent stays important while its direct children are hidden or exposed
const val IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO = 934890
/**
 * These two values are sentinels understood only by setImportanceForAccessibility; passed straight
 * to View.importantForAccessibility they would not be valid Android modes.
 */
const val IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_YES = 934891

/**
 * runCatching turns a failure to read AtomicUiKit.context into a null context, which
 * isAccessibilityReaderAvailable then reports as false.
 */
private val accessibilityReaderAvailable : Boolean = isAccessibilityReaderAvailable(WeakReference<Context>(runCatching { AtomicUiKit.context }.getOrNull()))
/**
 * Evaluates to 6 when a screen reader was detected and 1 otherwise.
 */
private val accessibilityPopupDelayDismissFactor: Int  = if(accessibilityReaderAvailable) 6 else 1

fun isAccessiblityEnabled(): Boolean = accessibilityReaderAvailable
fun getACCESSIBILITY_POPUP_DELAY_DISMISS_FACTOR(): Int = accessibilityPopupDelayDismissFactor

fun getBackButtonTalkbackText() = AtomicUiKit.getString(R.string.accessibility_toolbar_back)

fun getNoTalkbackText() = AtomicUiKit.getString(R.string.accessibility_empty)

fun View?.disableTalkback() = setTalkbackText(getNoTalkbackText())

fun View?.setBackButtonTalkbackText() = setTalkbackText(getBackButtonTalkbackText())

/**
 * Branches are tried in order, so a view implementing several of the marker interfaces gets only
 * the first matching suffix. For example, an accordion whose isExpanded() is true reads as the
 * parsed text followed by the "to collapse" string. A null state adds no suffix.
 */
fun View?.setTalkbackText(text: String?) {
    this?.run {
        if (accessibilityReaderAvailable) {
            contentDescription = when (this) {
                is AccordionAccessibilityBase -> {
                    "${parseMarkedDownText(context, text)}${
                        when {
                            isExpanded() == true -> resources.getString(R.string.accessibility_to_collapse)
                            isExpanded() == false -> resources.getString(R.string.accessibility_to_expand)
                            else -> ""
                        }
                    }"
                }
                is CheckableAccessibilityBase -> {
                    "${parseMarkedDownText(context, text)}${resources.getString(R.string.accessibility_checkbox)}${
                        when {
                            isChecked() == true -> resources.getString(R.string.accessibility_checked)
                            isChecked() == false -> resources.getString(R.string.accessibility_unchecked)
                            else -> ""
                        }
                    }"
                }
                is RadioAccessibilityBase -> {
                    "${parseMarkedDownText(context, text)}${resources.getString(R.string.accessibility_radio)}${
                        when {
                            isBaseSelected() == true -> resources.getString(R.string.accessibility_selected)
                            isBaseSelected() == false -> resources.getString(R.string.accessibility_not_selected)
                            else -> ""
                        }
                    }"
                }
                is RatingAccessibilityBase -> {
                    "${parseMarkedDownText(context, text)}${resources.getString(R.string.accessibility_rating)}"
                }
                else -> parseMarkedDownText(context, text)
            }
        }
    }
}

/**
 * The suffix is appended to whatever setTalkbackText just stored, and only when data is non-null;
 * the data's contents are not read here.
 */
fun View?.setTalkbackTextWithActions(text: String?, data: AccessibilityVoiceOverData? = null) {
    if(this == null) return
    this.run {
        setTalkbackText(text)
        data?.takeIf { accessibilityReaderAvailable }?.let {
            contentDescription = "${this@run.contentDescription}${resources.getString(R.string.accessibility_swipe_more_actions)}"
        }
    }
}

/**
 * State description is only available from API 30, so older devices get no hint.
 */
fun View?.setTalkbackHint(text: String?) {
    this?.run {
        if (accessibilityReaderAvailable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setStateDescription(text)
        }
    }
}

/**
 * post defers the announcement until after the current message, and announceAccessibilityText
 * checks visibility and attachment only at the moment it runs.
 */
fun View?.announceTalkbackText(text: String?) {
    this?.run {
        if(accessibilityReaderAvailable) {
            post{ announceAccessibilityText( this , text )}
        }
    }
}

/**
 * Both the cached flag and the live AccessibilityManager.isEnabled must hold; a null context or
 * service yields no event. Unlike announceTalkbackText, this needs no view and is sent right away.
 */
fun globalAnnounceTalkbackText(context: Context? , text: String?) {
    if(accessibilityReaderAvailable) {
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager?
        if (accessibilityManager?.isEnabled == true) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.text.add(text)
            accessibilityManager?.sendAccessibilityEvent(event)
        }
    }
}

fun View?.setAccessibilityLiveRegionMode(liveRegionMode: Int){
    this?.run {
        if(accessibilityReaderAvailable) {
            accessibilityLiveRegion = liveRegionMode
        }
    }
}

/**
 * For the two sentinel modes, the direct children are updated before the parent is marked YES. Any
 * other value is passed to the view unchanged.
 */
fun View?.setImportanceForAccessibility(accessibilityImportance: Int) {
    this?.run {
        if (accessibilityReaderAvailable) {
            when {
                accessibilityImportance == IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO -> {
                    disableViewChildrenAccessibility()
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
                accessibilityImportance == IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_YES -> {
                    enableViewChildrenAccessibility()
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
                else -> importantForAccessibility = accessibilityImportance
            }
        }
    }
}

/**
 * Only direct children are touched, but NO_HIDE_DESCENDANTS also hides each child's whole subtree.
 * A view that is not a ViewGroup is left alone.
 */
fun View?.disableViewChildrenAccessibility() {
    (this as? ViewGroup)?.run {
        if(accessibilityReaderAvailable) {
            for (childPosition in 0 until childCount)
                getChildAt(childPosition)?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }
}

fun View?.enableViewChildrenAccessibility() {
    (this as? ViewGroup)?.run {
        if(accessibilityReaderAvailable) {
            for (childPosition in 0 until childCount)
                getChildAt(childPosition)?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }
}

/**
 * Requires API 22. The target must still be reachable through the weak reference and must have a
 * positive id; View.NO_ID (-1) and zero are skipped.
 */
fun View?.setAccessibilityViewTraversalBefore(viewToBeAdded: WeakReference<View>?) {
    this?.run {
        if (accessibilityReaderAvailable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            viewToBeAdded?.get()?.let { view ->
                val id = if(view.id.isNullOrZero()) null else view.id
                if(id != null && id > 0) {
                    accessibilityTraversalBefore = id
                }
            }
        }
    }
}

fun View?.setAccessibilityViewTraversalAfter(viewToBeAdded: WeakReference<View>?) {
    this?.run {
        if (accessibilityReaderAvailable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            viewToBeAdded?.get()?.let { view ->
                val id = if(view.id.isNullOrZero()) null else view.id
                if(id != null && id > 0) {
                    accessibilityTraversalAfter = id
                }
            }
        }
    }
}

/**
 * Heading flags exist only from API 28.
 */
fun View?.setAccessibilityViewHeading(isHeading: Boolean){
    this?.run {
        if (accessibilityReaderAvailable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isAccessibilityHeading = isHeading
        }
    }
}

/**
 * The handler always returns true, so the action counts as handled even when actionClick is null.
 */
fun View?.addAccessibilityAction(label: String, actionClick: (() -> Unit)? = null) {
    this?.run {
        if(accessibilityReaderAvailable) {
            ViewCompat.addAccessibilityAction(this, label) { _, _ ->
                actionClick?.invoke()
                true
            }
        }
    }
}

/**
 * Null entries and entries without a label are skipped. Each remaining entry becomes its own
 * action, whose handler receives that entry's actionItemData, which may be null. The flag check
 * happens inside addAccessibilityAction.
 */
fun View?.setAccessibilityActions(actionsList: List<AccessibilityActionData?>?, clickActionHandler: ((ActionItemData?) -> Unit)? = null){
    this?.run {
        actionsList?.forEach { action ->
            action?.let { accessibilityActionData ->
                accessibilityActionData.label?.let { accessibilityActionLabel ->
                    addAccessibilityAction(
                            accessibilityActionLabel
                    ) { clickActionHandler?.invoke(accessibilityActionData.actionItemData) }
                }
            }
        }
    }
}

/**
 * Installs a new delegate, replacing any delegate set earlier through ViewCompat. Every time node
 * info is built, it drops the actions that carry a label and keeps unlabeled ones.
 */
fun View?.removeCustomAccessibilityActions(){
    this?.run {
        if(accessibilityReaderAvailable) {
            ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The list is copied with toList before removing, so the loop does not iterate
                    // the collection it changes.
                    info.actionList?.toList()?.forEach { action ->
                        if (action.label != null) {
                            info.removeAction(action)
                        }
                    }
                }
            })
        }
    }
}

/**
 * A null argument is treated as true.
 */
fun View?.setViewAccessibilityFocusable(accessibilityFocusable: Boolean? = null) {
    this?.run {
        if(accessibilityReaderAvailable) {
            isFocusable = accessibilityFocusable ?: true
        }
    }
}

/**
 * Label, importance and focusability are set first so that the visibility, attachment and
 * focusable check passes. The focus request and the four events only follow when the view is
 * showing and attached. Any exception is logged rather than thrown to the caller.
 */
fun View?.bringViewToAccessibilityFocus(text: String? = null){
    this?.run {
        if(accessibilityReaderAvailable) {
            try {
                setTalkbackText(text)
                setImportanceForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                setViewAccessibilityFocusable(true);
                if (this.visibility == View.VISIBLE && this.isAttachedToWindow && this.isFocusable) {
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                }
            } catch (exception: Exception) {
                AtomicUiKit.logException(exception)
            }
        }
    }
}

//region utils
private fun announceAccessibilityText(target: View, text: String?) {
    target.apply {
        try {
            if (visibility == View.VISIBLE && isAttachedToWindow) {
                announceForAccessibility(text)
            }
        } catch (exception: Exception) {
            AtomicUiKit.logException(exception)
        }
    }
}

/**
 * The bridge provider's remote check gates everything. When it does not pass, the result is false
 * without looking at the context. A cleared or null reference also gives false.
 */
fun isAccessibilityReaderAvailable(context: WeakReference<Context>?): Boolean {
    return if (!AtomicUiKit.uiKitBridgeProvider?.shouldEnableAccessibilityRemoteCheck().orFalse()) {
        false
    } else {
        val nonNullContext = context?.get()
        nonNullContext?.run {
            isScreenReaderOn()
        } ?: false
    }
}

/**
 * Touch exploration is used as the sign that a screen reader is on. Any Throwable, including one
 * from getSystemService, is logged and reported as false.
 */
fun Context?.isScreenReaderOn(): Boolean  {
    return try {
        val accessibilityManager = this?.getApplicationContext()?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager?
        accessibilityManager?.isTouchExplorationEnabled ?: false
    } catch (throwable: Throwable) {
        AtomicUiKit.logException(throwable)
        false
    }
}

//endregion
