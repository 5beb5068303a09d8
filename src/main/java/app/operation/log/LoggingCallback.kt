/*
 * Logs the outcome of a named operation that returns nothing. On error the exception message is
 * logged, printing "null" when absent.
 */
package app.operation.log

import app.logging.logMessage
import app.operation.OperationCallback

class LoggingCallback(private val operationName: String) : OperationCallback<Unit> {

    override fun onError(e: Exception) {
        logMessage("$operationName error: ${e.message}")
    }

    override fun onResult(result: Unit) {
        logMessage("$operationName completed")
    }
}
