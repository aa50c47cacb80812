/*
 * Callback that receives a failure tag and the exception raised.
 */
package com.talbebex.cdlogger.base.utils

interface ILoggerFailureCallback {
    fun onLoggerFailure(failureTag: String, exception: Exception)
}
