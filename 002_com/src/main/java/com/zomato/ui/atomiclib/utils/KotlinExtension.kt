/*
 * Top-level extension helpers for Android UI code: null-safe conversions of strings, collections,
 * numbers and maps, view visibility setters, and guards that run a block only while an activity or
 * fragment is alive. The guards check isFinishing and isDestroyed on the receiver or, for
 * fragments, isAdded and the host activity, so a callback that arrives after teardown is dropped
 * silently. The functions keep no shared state and can be called in any order.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Returns param when the receiver is true and null otherwise, e.g. false.then(5) is null.
 */
fun <T> Boolean.then(param: T): T? = if (this) param else null


/**
 * Both null and an empty string map to "", so the !! below only runs on a non-empty value.
 */
fun String?.nonNull(): String {
    return when {
        TextUtils.isEmpty(this) -> ""
        else -> this!!
    }
}

fun CharSequence?.nonNull(): CharSequence {
    return when {
        TextUtils.isEmpty(this) -> ""
        else -> this!!
    }
}

fun String.withQuotes(): String {
    return "\"$this\""
}


/**
 * Empty text fails up front; "12" passes, while "-1" or "1.5" fail since only digit characters
 * count.
 */
fun String.isNumeric(): Boolean {
    return !TextUtils.isEmpty(this) && TextUtils.isDigitsOnly(this)
}

/**
 * Out-of-range indices and a null list both yield null instead of throwing.
 */
fun <T> List<T>?.getSafely(index: Int): T? {
    return this?.let {
        if (index in indices) get(index)
        else null
    }
}

/**
 * A null or empty map yields an empty Bundle; each entry becomes a string extra.
 */
fun Map<String,String>?.toBundle(): Bundle{
    val b = Bundle()
    if (this.isNullOrEmpty())
        return b

    this?.entries?.forEach {
        b.putString(it.key,it.value)
    }

    return b
}


fun TextView.setVisibilityAndText(text : CharSequence)
{

    // Text is still assigned when the view is hidden, so an empty value clears the old text.
    this.visibility= if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

    this.text=text
}

fun Double?.isValid(): Boolean {
    return this != null && this != 0.0
}

inline fun <T> T?.notNull(f: (it: T) -> Unit) {
    if (this != null) f(this)
}

fun Boolean?.toIntString(): String {
    return this?.let { (if (it) 1 else 0).toString() } ?: ""
}

/**
* use this to finish the activity safely
 * */
@JvmOverloads
fun Activity?.killActivity(requestCode: Int? = null) {
    if (this?.isFinishing == true || this?.isDestroyed == true)
        return
    // With a requestCode, finishActivity closes the activity this one started for that code rather
    // than the receiver itself.
    if (requestCode != null)
        this?.finishActivity(requestCode)
    else
        this?.finish()
}

/**
 * Use to get the percentage value of an Integer.
 */
fun Int.percent(value: Int): Int {
    // Integer division truncates: 200.percent(15) is 30, but 10.percent(15) is 150 / 100 = 1.
    return (value * this) / 100
}

// converts map to query params string to continue with url
fun getQueryParamFromMap(map: Map<String,String>?) : String{
    val sb = StringBuilder("")
    map?.forEach {
        sb.append("&${it.key}=${it.value}")
    }

    // Drops the leading '&' before the first pair, so {a=1, b=2} gives "a=1&b=2"; an empty or null
    // map gives "".
    sb.replace(0,1,"")
    return sb.toString()
}

// [fillVariables] is designed to take in input string with specific format.
// key-value-pairs, key wrapped in ${}.
// eg -> input - "this ${name1} for ${name2}", with given value map [name1 : dynamicValue1, name2 : dynamicValue2]
// resulting string : "this dynamicValue1 for dynamicValue2"
// if input string is null or blank, it is returned as is

fun String?.fillVariables(map : Map<String, String>): String? {
    return this?.takeIf { !it.isBlank() }?.let {
        var updated = it
        // Each key is replaced as the literal text ${key}, case-sensitively; placeholders with no
        // map entry stay in place.
        map.forEach {entry ->
            updated = updated.replace("\${${entry.key}}", entry.value, false)
        }
        updated
    } ?: run { this }
}

inline fun <T: Activity> T?.runSafely(block : ((Activity) -> Unit)) {
    this?.let {
        if((!isFinishing) && (!isDestroyed)) {
            block(it)
        }
    }
}

inline fun <T: AppCompatActivity> T?.runSafelyAppCompat(block : ((AppCompatActivity) -> Unit)) {
    this?.let {
        if((!isFinishing) && (!isDestroyed)) {
            block(it)
        }
    }
}

inline fun <T: ComponentActivity> T?.runSafelyComponentActivity(block : ((ComponentActivity) -> Unit)) {
    this?.let {
        if((!isFinishing) && (!isDestroyed)) {
            block(it)
        }
    }
}

inline fun <T: FragmentActivity> T?.runSafelyFragmentActivity(block : ((FragmentActivity) -> Unit)) {
    this?.let {
        if((!isFinishing) && (!isDestroyed)) {
            block(it)
        }
    }
}

inline fun <T: Fragment> T?.runSafely(block : ((Fragment) -> Unit)) {
    this?.let {
        // A fragment that is not added, or has no host activity, fails these checks, so the block
        // is skipped.
        if(it.isAdded&&((it.activity?.isFinishing == false ) && (it.activity?.isDestroyed == false))) {
            block(it)
        }
    }
}

inline fun <T: Fragment> T?.runSafelyFragmentActivity(block : ((FragmentActivity) -> Unit)) {
    this?.let { it ->
        if(it.isAdded) {
            it.activity?.let {
                if((!it.isFinishing) && (!it.isDestroyed)) {
                    block(it)
                }
            }
        }

    }
}

/**
 * Collects the indices whose element is an R, e.g. listOf(1, "a", 2) with R = Int gives [0, 2].
 */
inline fun <reified R> Iterable<*>.filterIsInstanceIndexed() = mapIndexedNotNull { index, value -> index.takeIf { value is R } }

fun <T>Collection<T>?.toStringWithEmptyChecks(): String {
    return if(this == null || this.isEmpty()) "" else this.toString()
}

/**
 * The text of Int.MIN_VALUE is treated like a missing value and returns defaultValue, as does text
 * that is no Int.
 */
fun String?.safelyConvertToInt(defaultValue : Int? = null) : Int? = if(this == null || this.length == 0 || this == Int.MIN_VALUE.toString()) defaultValue else this.toIntOrNull() ?: defaultValue


fun convertListToStringWithSeparators(stringList : List<String>, separatorString : String = ", ", lastSeparator: String? = " and ") : String {
    var finalString = ""
    // Blank entries are dropped before joining, so they never leave doubled separators.
    val filteredList = stringList.filterNotNull().filter { it.isNotBlank() }
    filteredList.forEachIndexed { index, item ->
        when {
            // Middle items are tested first; index 0 and the last index fall through below. E.g.
            // ["a","b","c"] builds "a", ", b", then " and c"; one item yields just "a"; a null
            // lastSeparator falls back to separatorString.
            index > 0 && index < filteredList.size - 1 -> {
                finalString = finalString.plus(separatorString).plus(item)
            }

            index == 0 -> {
                finalString = finalString.plus(item)
            }

            index == filteredList.size - 1 -> {
                if(filteredList.size > 1){
                    finalString = finalString.plus(lastSeparator ?: separatorString).plus(item)
                }
            }
        }
    }
    return finalString
}

fun Activity?.checkIfActivityIsDestroyed() : Boolean {
    return if(this == null) true else isFinishing || isDestroyed
}

inline fun <reified R, reified T> Any?.checkMapOf() : Boolean{
    if (this == null) return false
    if (this is Map<*, *> && this.isNotEmpty()) {
        // Only the first key and value are type-checked; an empty map returns false.
        val k = this.keys.iterator().next()
        if (k is R) {
            val v = this.values.iterator().next()
            if (v is T) {
                return true
            }
        }
    }
    return false
}

fun Int?.isNullOrZero() : Boolean = this == null || this == 0

fun Boolean?.orFalse(): Boolean = this ?: false

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}
