package deliveryapp.talbebex.`in`.deliveryapp.extension

import com.google.gson.Gson
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.utils.APIError
import deliveryapp.talbebex.`in`.deliveryapp.workManager.showToast
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText
import java.io.FileNotFoundException
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Always emits Loading first, then either Success or the mapped error. The call and both emissions
 * run on Dispatchers.IO.
 */
fun <T> safeApi(apiCall: suspend () -> T): Flow<Result<T>> = flow {
    emit(Result.Loading())
    val response = apiCall()

    emit(Result.Success<T>(response))
}.catch {

        emit(
            handleApiError(it)
        )

}.onEach {
    // Every failed call's error goes to showToast, which ends the session on a 401.
    if (it is Result.Error) withContext(Dispatchers.Main) { DeliveryApplication.appInstance.showToast(it.code, it.detail) }
}.flowOn(Dispatchers.IO)


suspend fun <T> handleApiError(throwable: Throwable): Result<T> {
    // Order matters: FileNotFoundException and SSLHandshakeException are IOException subclasses,
    // so they must stay above the IOException branch or they would become NetworkError.
    return when (throwable) {
        is FileNotFoundException -> Result.Error(
            code = 404, // Custom error code for 404
            detail = throwable.localizedMessage
        )
        is SSLHandshakeException -> Result.Error(
            code = 525, // Custom error code for SSL handshake failure
            detail = throwable.localizedMessage ?: ""
        )
        is IOException -> Result.NetworkError()
        is HttpException -> {
            val jsonString = throwable.response()?.errorBody()?.charStream()?.readText()
            try {
                // Any failure here, including a null or unparsable body, falls through to the
                // catch, which reports the raw body text instead.
                val error = Gson().fromJson(jsonString, APIError::class.java)
                Result.Error(
                    code = throwable.code(),
                    detail = error.detail.ifEmpty {
                        jsonString ?: "Something went wrong"
                    }
                )
            } catch (ex: Exception) {
                Result.Error(
                    code = throwable.code(),
                    detail = jsonString ?: "Something went wrong"
                )
            }
        }
        is ServerResponseException -> Result.Error(
            code = throwable.response.status.value,
            detail = throwable.localizedMessage ?: ""
        )
        is ClientRequestException -> {
            // Handle client request exception and read response body
            handleClientRequestException(throwable)
        }
        else -> Result.Error(
            code = 0, // Default value for unknown errors
            detail = throwable.localizedMessage ?: "Unknown Error"
        )
    }
}

suspend fun <T> handleClientRequestException(exception: ClientRequestException): Result<T> {
    return try {
        // Assuming the response body contains a JSON object with a "detail" field
        val errorBody = exception.response.bodyAsText()

        // Check for both "details" and "detail" keys
        val errorMessage = if (errorBody.contains("details")) {
            // "details" is tested first because "contains("detail")" also matches "details". Both
            // tests scan raw text, so a match does not prove the key exists; a missing key or
            // non-JSON body throws JSONException.
            JSONObject(errorBody).getString("details")
        } else if (errorBody.contains("detail")) {
            JSONObject(errorBody).getString("detail")
        } else {
            // This can be null, which becomes "Client Error" below.
            exception.message
        }

        // Return an error result with the message
        Result.Error(
            code = exception.response.status.value,
            detail = errorMessage ?: "Client Error"
        )
    } catch (e: JSONException) {
        // Handle cases where the response body is not a valid JSON or "detail" or "details" is missing
        Result.Error(
            code = exception.response.status.value,
            detail = "Invalid error format"
        )
    } catch (e: Exception) {
        // Handle any other exceptions
        Result.Error(
            code = exception.response.status.value,
            detail = "Unexpected error"
        )
    }
}
