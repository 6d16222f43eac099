/*
 * Restarts the app when the set of enabled accessibility services changes. register subscribes
 * this observer to that secure setting and unregister removes it, but both act only while
 * isAccessiblityEnabled returns true. onChange is delivered through the given handler. Failures in
 * all three methods are logged through AtomicUiKit and not thrown.
 */
package com.zomato.ui.atomiclib.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

import com.zomato.ui.atomiclib.init.AtomicUiKit

class TalkBackObserver(private val context: Context, handler: Handler) : ContentObserver(handler) {

    private val contentResolver: ContentResolver = context.contentResolver

    fun register() {
        if (isAccessiblityEnabled()) {
            try {
                contentResolver.registerContentObserver(
                    Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES),
                    false,
                    this
                )
            } catch (e: Exception) {
                AtomicUiKit.logException(e)
            }
        }
    }

    fun unregister() {
        if (isAccessiblityEnabled()) {
            try {
                contentResolver.unregisterContentObserver(this)
            } catch (e: Exception) {
                AtomicUiKit.logException(e)
            }
        }
    }

    override fun onChange(selfChange: Boolean) {
        if (isAccessiblityEnabled()) {
            try {
                // Relaunch the app and kill the current process
                val i =
                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                // NEW_TASK is needed because the context is not necessarily an Activity, and
                // CLEAR_TOP drops any activities above the launch activity.
                i?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(i)
                Runtime.getRuntime().exit(0)
            } catch (e: Exception) {
                AtomicUiKit.logException(e)
            }
        }
    }
}
