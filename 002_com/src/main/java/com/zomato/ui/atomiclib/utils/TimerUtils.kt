/*
 * Turns a remaining duration into timer text: second counts split into hours, minutes and seconds,
 * optionally zero-padded, and millisecond counts become clock strings that show hours only when
 * nonzero.
 */
package com.zomato.ui.atomiclib.utils

import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.ceil

fun getHoursRemaining(timeRemainingInSeconds: Long): Long = timeRemainingInSeconds / 3600

fun getMinutesRemaining(timeRemainingInSeconds: Long): Long {
    // mod keeps the remainder non-negative: 3725 s leaves 125 s past the hour, which gives 2
    // minutes.
    return (timeRemainingInSeconds.mod(3600) / 60).toLong()
}

fun getSecondsRemaining(timeRemainingInSeconds: Long): Long {
    return timeRemainingInSeconds.mod(3600).mod(60).toLong()
}

fun getTimerString(millisUntilFinished: Long): String {
    // Hours wrap at 24, so 25 hours prints as 01. For 3,725,000 ms this gives 1 h, 2 min and 5 s.
    val hours = millisUntilFinished / (1000 * 60 * 60) % 24
    val minutes = millisUntilFinished / (1000 * 60) % 60
    val seconds = millisUntilFinished / 1000 % 60

    val twoDigitFormat: NumberFormat = DecimalFormat("00")
    val oneDigitFormat: NumberFormat = DecimalFormat("0")

    // With hours the result is 01:02:05. Without hours, minutes below ten stay unpadded, so 65,000
    // ms gives 1:05.
    return if (hours > 0) {
        twoDigitFormat.format(hours).toString() + ":" + twoDigitFormat.format(minutes) + ":" + twoDigitFormat.format(seconds)
    } else {
        "${if (minutes < 10) oneDigitFormat.format(minutes) else twoDigitFormat.format(minutes)}:${twoDigitFormat.format(seconds)}"
    }
}

fun getTimeInMinutesOrSecsIfLessThanOneMinute(seconds: Long): String {
    // Exactly 60 s goes to getTimerString; 61 s rounds up to "2 mins".
    return if(seconds > 60) {
        String.format("%d mins", ceil(seconds / 60.0).toInt())
    } else {
        // Up to a minute keeps clock form: 45 s gives 0:45.
        getTimerString(seconds * 1000)
    }
}

fun getHoursRemainingWithTwoDigits(timeRemainingInSeconds: Long): String {
    var hours = getHoursRemaining(timeRemainingInSeconds).toString()
    // Pads single digits only: 7500 s gives 02, while 36000 s stays 10.
    if (hours.toInt() < 10) {
        hours = "0$hours"
    }
    return hours
}

fun getMinsRemainingWithTwoDigits(timeRemainingInSeconds: Long): String {
    var minutes = getMinutesRemaining(timeRemainingInSeconds).toString()
    if (minutes.toInt() < 10) {
        minutes = "0$minutes"
    }
    return minutes
}

fun getSecondsRemainingWithTwoDigits(timeRemainingInSeconds: Long): String {
    var seconds = getSecondsRemaining(timeRemainingInSeconds).toString()
    if (seconds.toInt() < 10) {
        seconds = "0$seconds"
    }
    return seconds
}
