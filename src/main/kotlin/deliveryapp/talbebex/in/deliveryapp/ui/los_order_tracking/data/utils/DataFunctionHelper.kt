package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.utils

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.NetworkError
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.NoInternetConnectionException
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.UnauthorizedAccessException
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.SessionManager
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DataFunctionHelper {

    /**
     * A utility function to perform a suspend database operation safely.
     *
     * This function executes a provided suspend lambda block and wraps the result in a
     * [DataResponseStatus] to handle success or failure gracefully. It also allows an
     * optional cleanup block to be executed after the operation completes.
     *
     * @param ResultType The type of the data returned by the database operation.
     * @param onFinallyInvoked An optional lambda function executed once the operation has finished,
     * whether it succeeded or failed.
     * @param dbQuery The suspend lambda containing the actual database logic to execute.
     *
     * @return A [DataResponseStatus] wrapping the result of the operation or the error message.
     */
    suspend fun <ResultType> databaseCall(
        onFinallyInvoked: (() -> Unit)? = null,
        dbQuery: suspend () -> ResultType,
    ): DataResponseStatus<ResultType> {
        // dbQuery runs inside the try, so any Exception it throws becomes a failure with code 1
        // and its message, or an empty message when that is null.
        try {
            return DataResponseStatus.success(dbQuery())
        } catch (dbException: Exception) {
            return DataResponseStatus.failure<ResultType>(dbException.message ?: "", 1)
        } finally {
            // Runs on both paths after the result is built; an exception thrown here replaces that
            // result.
            onFinallyInvoked?.invoke()
        }
    }

    /**
     * Overloaded helper function to map database responses to a different data type.
     *
     * This function:
     * 1. Executes the database operation using the [databaseCall] function wrapping logic.
     * 2. Checks if the operation was successful.
     * 3. If successful, uses the provided [mapper] to convert the result from [DatabaseReturn]
     * to [FinalExpected].
     * 4. If failed, returns the error status immediately.
     *
     * @param DatabaseReturn The type returned directly by the Dao.
     * @param FinalExpected The type expected by the calling repository or UI.
     *
     * @param mapper An implementation of [IBaseMapper] to handle the data conversion.
     * @param onFinallyInvoked An optional lambda function executed once the operation has finished (passed down to [databaseCall]).
     * @param dbQuery The suspend lambda executing the database query.
     *
     * @return A [DataResponseStatus] containing either the mapped data or an error message.
     */
    suspend fun <
            DatabaseReturn,
            FinalExpected
            > databaseCall(
        mapper: IBaseMapper<DatabaseReturn, FinalExpected>,
        onFinallyInvoked: (() -> Unit)? = null,
        dbQuery: suspend () -> DatabaseReturn,
    ): DataResponseStatus<FinalExpected> {
        val response = DataFunctionHelper.databaseCall(onFinallyInvoked = onFinallyInvoked) {
            dbQuery()
        }

        return when (response) {
            is DataResponseStatus.Success -> {
                // The mapper runs outside databaseCall's try and after onFinallyInvoked has
                // already run, so a mapper exception reaches the caller instead of becoming a
                // failure.
                DataResponseStatus.success(mapper.mapData(response.data))
            }
            is DataResponseStatus.Failure -> {
                // Rebuilt with the FinalExpected type, copying message and code unchanged.
                return DataResponseStatus.failure<FinalExpected>(response.errorMessage, response.errorCode)
            }
        }
    }


    /**
     * Helper function to map a LIST of data objects.
     *
     * Logic is similar to the mapping [databaseCall] but iterates over a list.
     *
     * @param mapper An implementation of [IBaseMapper] to convert objects in the list.
     * @param onFinallyInvoked Optional lambda executed once the operation has finished.
     * @param dbQuery The suspend lambda returning the List result.
     *
     * @return [DataResponseStatus] containing the list of mapped items, or an error.
     */
    suspend fun <
            ListType,
            ExpectedListType> databaseCallForListMapping(
        mapper: IBaseMapper<ListType, ExpectedListType>,
        onFinallyInvoked: (() -> Unit)? = null,
        dbQuery: suspend () -> List<ListType>,
    ): DataResponseStatus<List<ExpectedListType>> {
        val response = DataFunctionHelper.databaseCall(onFinallyInvoked = onFinallyInvoked) {
            dbQuery()
        }
        return when (response) {
            is DataResponseStatus.Success -> {
                // Items are mapped in order, and an empty list yields an empty success. A mapper
                // exception propagates, as in the single-item overload.
                DataResponseStatus.success(response.data.map { item -> mapper.mapData(item) })
            }
            is DataResponseStatus.Failure -> {
                val errorResponse =
                    DataResponseStatus.failure<List<ExpectedListType>>(response.errorMessage, response.errorCode)
                return errorResponse
            }
        }
    }

    /**
     * A utility function to perform a network call safely.
     *
     * This function:
     * 1. Executes the provided [api] lambda to perform the network request.
     * 2. Checks if the response status code is successful (2xx).
     * 3. If successful, attempts to deserialize the body into type [NetworkReturn].
     * 4. If the response is not successful or if an exception occurs, it extracts error details and returns a failure state.
     *
     * @param NetworkReturn The type to which the successful response body should be deserialized.
     * @param api A suspend lambda that performs the actual network call and returns an [HttpResponse].
     *
     * @return A [DataResponseStatus] containing the deserialized [NetworkReturn] data on success, or a failure status with the relevant error message and code.
     */
    suspend inline fun <reified NetworkReturn> networkCall(api: suspend () -> HttpResponse): DataResponseStatus<NetworkReturn> {
        try {
            val response = api()
            // Success returns from inside the if-expression, so errorExecution only ever holds the
            // non-2xx case.
            val errorExecution = if (response.status.isSuccess()) {
                // The reified NetworkReturn lets body() pick the deserializer. A deserialization
                // exception lands in the catch below and is mapped by parseError.
                return DataResponseStatus.success(response.body<NetworkReturn>())
            } else {
                // Here the error code is the HTTP status, e.g. 404. parseError uses 2 to 4 and
                // databaseCall uses 1, so the two kinds of code never overlap.
                getErrorDetails(response)
            }
            return DataResponseStatus.failure(errorExecution.errorMessage, errorExecution.errorCode)
        } catch (exception: Exception) {
            val errorExecution = parseError(exception)
            return DataResponseStatus.failure(errorExecution.errorMessage, errorExecution.errorCode)
        }
    }


    /**
     * Extracts a user-friendly error message from an HTTP response.
     *
     * This utility parses the response body, looking for a "detail" field.
     * If found, it returns that message. If not, it returns the raw response body text.
     *
     * @param response The [HttpResponse] from a failed network call.
     * @return Parsed [NetworkError] with cleaner message and the HTTP status code.
     */
    suspend fun getErrorDetails(response: HttpResponse): NetworkError {
        // Read once as text so both the parsed path and the fallback path use the same body.
        val rawBody = response.bodyAsText()
        val statusCode = response.status.value
        return try {
            // Attempt to parse the body as a JSON object; any parse failure falls back to the raw text.
            val element = Json.parseToJsonElement(rawBody)
            (element as? JsonObject)?.get("detail")?.jsonPrimitive?.contentOrNull?.let {
                // For {"detail":"Order not found"} with status 404 this gives NetworkError("Order
                // not found", 404). A JSON null detail falls back to the raw body.
                NetworkError(it, statusCode)
            } ?: NetworkError(rawBody, statusCode) // Return raw text if "detail" is missing
        } catch (e: Exception) {
            // Reached when the body is not valid JSON, or when detail is an object or array, since
            // jsonPrimitive throws for those.
            NetworkError(rawBody, statusCode)
        }
    }

    /**
     * This function makes an API request, parses the response into the desired [FinalExpected] type
     * using the provided [mapper], and handles potential errors.
     *
     * @param NetworkReturn The expected type of the data returned from the API.
     * @param FinalExpected The desired type of the data to be returned by the repository.
     * @param mapper An instance of [IBaseMapper] to convert the API response data to the desired type.
     * @param api A suspend function that makes the actual API call and returns an [HttpResponse].
     *
     * @return A [DataResponseStatus] containing either the success data of type [FinalExpected]
     * or an error.
     */
    suspend inline fun <
            reified NetworkReturn,
            FinalExpected> networkCall(mapper: IBaseMapper<NetworkReturn, FinalExpected>, api: suspend () -> HttpResponse): DataResponseStatus<FinalExpected> {
        // Failures pass through with message and code kept. The mapper is only called on success,
        // and its exceptions are not caught here.
        val response = networkCall<NetworkReturn>(api)
        when (response) {
            is DataResponseStatus.Success<NetworkReturn> -> {
                val data = response.data
                return DataResponseStatus.success(mapper.mapData(data))
            }
            is DataResponseStatus.Failure<NetworkReturn> -> return DataResponseStatus.failure(
                response.errorMessage, response.errorCode
            )
        }
    }


    /**
     * A utility function to parse different types of exceptions into a standardized [NetworkError]
     * and trigger a logout action for unauthorized access.
     *
     * @param exception The exception to be parsed.
     * @return A [NetworkError] representing the cause of the exception.
     */
    suspend fun parseError(exception: Exception?): NetworkError {
        // Codes are 3 for no connection, 4 for unauthorized, and 2 for anything else, including a
        // null exception. Codes 3 and 4 carry an empty message, so callers must branch on the
        // code.
        return when(exception) {
            is NoInternetConnectionException -> NetworkError("", 3)
            is UnauthorizedAccessException -> {
                // Perform logout
                SessionManager.triggerLogout()
                // Logout is triggered before the error is returned, on every unauthorized
                // exception that reaches here.
                NetworkError("", 4)
            }
            else -> NetworkError(exception?.message ?: "", 2)
        }
    }

    fun getCurrentDate(format: String = "dd MMM, yyyy"): String {
        // A new SimpleDateFormat is built per call because that class is not thread-safe. Month
        // names follow the device locale and the time uses the default time zone, so the default
        // output suits display rather than parsing.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(Calendar.getInstance().time)
    }
}
