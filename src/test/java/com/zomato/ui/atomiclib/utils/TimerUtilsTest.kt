/*
 * Checks the timer helpers: getTimerString formats milliseconds, and the remaining-part helpers
 * split a count of seconds into hours, minutes and seconds.
 */
package com.zomato.ui.atomiclib.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class TimerUtilsTest {

    @Test
    fun timerStringPadsHoursAndDropsDays() {
        // 3,725,000 ms is 1 h 2 min 5 s, and the hours are padded to two digits.
        assertEquals("01:02:05", getTimerString(3725000))
        // 125,000 ms is 2 min 5 s. Under an hour, no hours part is shown and minutes are not
        // padded.
        assertEquals("2:05", getTimerString(125000))
        assertEquals("10:00", getTimerString(600000))
        // 25 hours shows as 01:00:00, so whole days are dropped.
        assertEquals("01:00:00", getTimerString(25 * 3600 * 1000L))
        // 61 seconds is shown as "2 mins", rounded up. Exactly 60 below is formatted as 1:00.
        assertEquals("2 mins", getTimeInMinutesOrSecsIfLessThanOneMinute(61))
        assertEquals("1:00", getTimeInMinutesOrSecsIfLessThanOneMinute(60))
    }

    @Test
    fun remainingPartsSplitSeconds() {
        // 90,000 s is 25 hours, and the hours part does not wrap at 24.
        assertEquals(25L, getHoursRemaining(90000))
        assertEquals(2L, getMinutesRemaining(7325))
        // 7,325 s is 2 h 2 min 5 s.
        assertEquals(5L, getSecondsRemaining(7325))
        // For −1 second, the minutes part is expected to be 59.
        assertEquals(59L, getMinutesRemaining(-1))
        assertEquals("02", getHoursRemainingWithTwoDigits(7325))
        assertEquals("02", getMinsRemainingWithTwoDigits(7325))
        assertEquals("05", getSecondsRemainingWithTwoDigits(7325))
        assertEquals("59", getSecondsRemainingWithTwoDigits(59))
    }
}
