/*
 * Counts down whole seconds in a coroutine launched in the caller's scope on dispatcherIO, passing
 * each remaining value to onTick and calling onFinished once it reaches zero; stop cancels the
 * job.
 */
package com.garbelio.dorvalor.customClass.timer

import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.customClass.composer.dispatcherIO

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CustomTimer {
    private var job: Job? = null
    private val _remainingTime = MutableStateFlow(0)

    fun start(duration: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinished: () -> Unit) {
        try {
            // Cancels any countdown already running, so two never tick at once.
            stop()
            job = scope.launch(dispatcherIO) {


                _remainingTime.value = duration
                onTick(_remainingTime.value)
                // A duration of zero or less ticks once with that value and finishes without
                // waiting.
                if (_remainingTime.value <= 0) {
                    onFinished()
                    return@launch
                }
                // For example, duration 3 ticks 3, 2, 1, 0, then finishes about three seconds
                // after start.
                while (true) {
                    delay(1000)
                    _remainingTime.value -= 1
                    onTick(_remainingTime.value)
                    if (_remainingTime.value <= 0) {
                        onFinished()
                        return@launch
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.e("androidDorvalor", "startCustomTimer: ${e.message}")
            stop()
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    fun isRunning(): Boolean = job?.isActive == true
}
