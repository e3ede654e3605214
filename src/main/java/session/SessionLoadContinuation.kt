package session

import android.util.Log
import b0.b_2
import Z4.c_2

/**
 * A read failure is logged and a fallback value is emitted, so collection continues without
 * rethrowing.
 */
private suspend fun loadSession(collector: c_2, exception: Throwable?){
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", exception)

        collector.a(b_2(true))
    }
