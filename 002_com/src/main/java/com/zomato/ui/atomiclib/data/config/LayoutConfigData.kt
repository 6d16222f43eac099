/*
 * Carries view spacing as dimension resource ids and alignment as Gravity flags, defaulting to
 * zero spacing and start alignment.
 */
package com.zomato.ui.atomiclib.data.config

import android.view.Gravity
import androidx.annotation.DimenRes
import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.R
import java.io.Serializable

/**
 * Margin and padding values are resource ids, not pixels, so they must be resolved through
 * Resources before use.
 */
data class LayoutConfigData(
    @Expose @DimenRes var marginTop: Int = R.dimen.dimen_0,
    @Expose @DimenRes var marginBottom: Int = R.dimen.dimen_0,
    @Expose @DimenRes var marginStart: Int = R.dimen.dimen_0,
    @Expose @DimenRes var marginEnd: Int = R.dimen.dimen_0,
    @Expose @DimenRes var paddingTop: Int = R.dimen.dimen_0,
    @Expose @DimenRes var paddingBottom: Int = R.dimen.dimen_0,
    @Expose @DimenRes var paddingStart: Int = R.dimen.dimen_0,
    @Expose @DimenRes var paddingEnd: Int = R.dimen.dimen_0,
    @Expose val layoutGravity: Int = Gravity.START,
    @Expose val gravity: Int = Gravity.START
) : Serializable {

    companion object {
        /**
         * Because this is a data class, == UNSET is true for any instance that holds only default
         * values.
         */
        val UNSET = LayoutConfigData()
    }
}
