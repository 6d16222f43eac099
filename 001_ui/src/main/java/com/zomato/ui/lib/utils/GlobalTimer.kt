/*
 * Runs one shared countdown per snippet id and passes each tick to every subscribed listener.
 * Callers get the timer through getInstance, which creates it and stores it in the static
 * INSTANCE_LIST on first use, then returns that same object for later calls with the same id.
 * Listeners then subscribe and unsubscribe on that object. When the countdown ends, listeners
 * receive onFinish and the id's entry and subscriber list are cleared, so a later getInstance call
 * with that id builds a fresh timer.
 */
package com.zomato.ui.lib.utils

import android.os.CountDownTimer
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable
import java.util.LinkedList

class GlobalTimer(
    timerData: TimerData,
    timerDelayType: Long = DELAY_1_SEC,
    snippetId: String,
) {
    interface GlobalTimerTickListener {
        fun onTick(
            millisUntilFinished: Long,
            timerData: TimerData,
        )

        fun onFinish(timerData: TimerData)
    }

    val subscribers = LinkedList<GlobalTimerTickListener>()

    private var started = false

    init {
        val lastCurrentTimeNumber = timerData.lastCurrentTime ?: timerData.startTime

        // The remaining time is read in seconds and must be greater than 1. For example,
        // lastCurrentTime 5 with DELAY_1_SEC counts down 5000 ms and ticks about once a second.
        // lastCurrentTime is taken before startTime, so a resumed timer continues instead of
        // restarting.
        if (lastCurrentTimeNumber != null && lastCurrentTimeNumber.toLong() > 1) {
            started = true
            object : CountDownTimer(lastCurrentTimeNumber.toLong() * 1000, timerDelayType) {
                override fun onTick(millisUntilFinished: Long) {
                    for (subscriber in subscribers) {
                        subscriber.onTick(millisUntilFinished, timerData)
                    }
                }

                override fun onFinish() {
                    for (subscriber in subscribers) {
                        subscriber.onFinish(timerData)
                    }
                    Companion.clear(snippetId)
                }
            }.start()
        } else {
            Companion.clear(snippetId)
        }
    }

    fun subscribe(subscriber: GlobalTimerTickListener) {
        // Duplicates are found by equality, so a listener that is subscribed twice still gets only
        // one callback per tick.
        val findElem = subscribers.find { x -> x == subscriber }

        if (findElem == null) {
            subscribers.add(subscriber)
        }
    }

    fun unSubscribe(subscriber: GlobalTimerTickListener) {
        subscribers.remove(subscriber)
    }

    companion object {
        var INSTANCE_LIST: HashMap<String, GlobalTimer> = HashMap()
        val DELAY_1_SEC = 1000L
        val DELAY_1_MIN = DELAY_1_SEC * 60

        fun getExistingInstance(snippetId: String): GlobalTimer? =
            if (INSTANCE_LIST.containsKey(snippetId)) {
                INSTANCE_LIST[snippetId]
            } else {
                null
            }

        fun getInstance(initModel: InitModel): GlobalTimer? {
            if (!INSTANCE_LIST.containsKey(initModel.snippetId)) {
                initModel.timerData.timerId = initModel.snippetId
                val timer = GlobalTimer(initModel.timerData, initModel.timerType, initModel.snippetId)
                if (!timer.started) return timer
                INSTANCE_LIST[initModel.snippetId] = timer
            }
            return INSTANCE_LIST[initModel.snippetId]
        }

        fun clear(snippetId: String) {
            if (INSTANCE_LIST[snippetId] != null) {
                INSTANCE_LIST[snippetId]?.subscribers?.clear()
                INSTANCE_LIST.remove(snippetId)
            }
        }
    }

    class InitModel(
        val timerData: TimerData,
        val timerType: Long,
        val snippetId: String,
    ) : Serializable
}
