package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.CallStatusRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.MarkForceRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.AttendanceHistoryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.CreateAttendanceRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.ShiftWiseDataResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Every request appends the query parameter app_version=22.2 by hand, so a version change has to
 * be made in each method.
 */
class RemoteRepository(private val client : RestApiBuilder): ApiBuilder() {

    suspend fun callNow(callRequest: ClickToCallRequest): ClickToCallResponse  = client.api.post("cd_partner/click-to-call/") {
        setBody(callRequest)
        parameter(
            "app_version", "22.2"
        )

    }.body()
    /**
     * The body is read as a raw String with no model parsing, so callers must interpret the text
     * themselves.
     */
    suspend fun forceMarkComplete(markForceRequest: MarkForceRequest): String  = client.api.post("cd_partner/call_status/mark_force/") {
        setBody(markForceRequest)
        parameter(
            "app_version", "22.2"
        )
    }.body()

    suspend fun retrieveCallStatus(callId: CallStatusRequest): ClickToCallResponse  = client.api.post("cd_partner/call_status/retrieve_caller_status/") {
        setBody(callId)
        parameter(
            "app_version", "22.2"
        )
    }.body()

    /**
     * Attendance endpoints go through rapidApi, while the call endpoints above use api. Moving an
     * endpoint between groups means switching the client too.
     */
    suspend fun getMonthAttendance() : ShiftWiseDataResponse = client.rapidApi.get("cd_partner/month_attendance/"){
        parameter(
            "app_version", "22.2"
        )
    }.body()

    suspend fun getAttendanceHistory(fromDate: String?,toDate: String?) : List<AttendanceHistoryModel> =
        client.rapidApi.get("cd_partner/attendance_history/"){
            // Ktor's parameter skips null values, so a null fromDate or toDate leaves that filter
            // out of the query instead of sending it empty.
            parameter("from_date", fromDate)
            parameter("to_date", toDate)
            parameter(
                "app_version", "22.2"
            )
        }.body()

    suspend fun createAttendance(requestBody: CreateAttendanceRequestModel): String = client.rapidApi.post("cd_partner/create_attendance/"){
        setBody(requestBody)
        parameter(
            "app_version", "22.2"
        )
    }.body()
}
