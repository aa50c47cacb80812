/*
 * Stores app events as rows in the logger's own Room database. init takes the DAO and an optional
 * failure callback. Each logEvent gathers the properties into a new map and launches one insert on
 * a background IO coroutine. A failed insert goes to that callback.
 */
package com.talbebex.cdlogger.main

import android.content.Context
import com.talbebex.cdlogger.base.utils.BaseFunctionHelper.appendMap
import com.talbebex.cdlogger.base.utils.ILoggerFailureCallback
import com.talbebex.cdlogger.data.local.CDLoggerDatabase
import com.talbebex.cdlogger.data.local.event.EventDao
import com.talbebex.cdlogger.data.local.event.EventEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Writes app events to the logger's own database. Until init is called, events are dropped.
 */
object CDLogger {

    private var eventDao: EventDao? = null
    private var failureCallback: ILoggerFailureCallback? = null
    /**
     * SupervisorJob keeps one failed insert from cancelling the scope, so later events still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun init(context: Context, failureCallback: ILoggerFailureCallback? = null) {
        eventDao = CDLoggerDatabase.get(context).getEventDao()
        this.failureCallback = failureCallback
    }

    /**
     * Puts the text under the single key "message". For example, logEvent("sync", "ok") stores
     * {message=ok}.
     */
    fun logEvent(eventName: String, message: String) =
        logEvent(eventName, mutableMapOf<String, Any>("message" to message))

    fun logEvent(eventName: String, properties: MutableMap<String, Any>? = null) {
        val dao = eventDao ?: return
        val allProperties = mutableMapOf<String, Any>()
        allProperties.appendMap(properties)
        scope.launch {
            try {
                // The timestamp is read when the coroutine runs, not when logEvent was called.
                dao.addEvent(EventEntity(eventName = eventName, properties = allProperties, timestamp = System.currentTimeMillis()))
            } catch (exception: Exception) {
                failureCallback?.onLoggerFailure(eventName, exception)
            }
        }
    }
}
