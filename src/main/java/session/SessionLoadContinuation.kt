/*
 * Logs a failed read of stored session data with its cause, then emits b_2(true) to the collector.
 */
package session

import android.util.Log
import b0.b_2
import kotlinx.coroutines.flow.FlowCollector

private suspend fun loadSession(collector: FlowCollector<Any?>, exception: Throwable?){
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", exception)

        collector.emit(b_2(true))
    }
