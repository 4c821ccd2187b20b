package com.garbelio.dorvalor._utils

import android.util.Log

/**
 * The app's log: every line goes to android.util.Log under the caller's tag.
 */
object AppLogger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(tag: String, msg: String, throwable: Throwable) {
        Log.e(tag, msg, throwable)
    }
}
