/*
 * Declares the Retrofit endpoints through which a delivery partner uploads documents, raises
 * concerns, sends delivery and door photos and reports an instant-run distance. Each one is a
 * suspend multipart POST that carries an Authorization header. Callers build text fields as
 * RequestBody parts and files as MultipartBody.Part, and PartnerApiRetrofit supplies the
 * implementation of this interface.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.interfaces

import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.UploadFileResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.ConcernResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.SendDistanceResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Without this, Kotlin exposes the List parameters as wildcard types, which Retrofit treats as
 * unresolvable and rejects when it parses the method.
 */
@JvmSuppressWildcards
interface ApiInterface {


    /**
     * The server sees the part names given in the annotations, not the Kotlin parameter names. The
     * file part has no name in its annotation, so it must carry its own form-data name and
     * filename.
     */
    @Multipart
    @POST("cd_partner/upload_document/")
    suspend fun uploadFile(
        @Header("Authorization") tokenKey: String,
        @Part("name") name: RequestBody,
        @Part("name_as_doc") nameAsDoc: RequestBody,
        @Part("number") number: RequestBody,
        @Part("address_aadhaar_card") addressAadhaarCard: RequestBody,
        @Part("ifsc_no") ifscNo: RequestBody,
        @Part("acc_holder") accountNumber: RequestBody,
        @Part file: MultipartBody.Part
    ): UploadFileResponse


    /**
     * Three methods share this endpoint and differ only in which parts they send.
     */
    @Multipart
    @POST("cd_partner/db_concern/")
    suspend fun postConcern(
        @Header("Authorization") tokenKey: String,
        @Part("concern_type_id") ifscNo: RequestBody,
        @Part("db_remarks") accountNumber: RequestBody,
        @Part image: MultipartBody.Part
    ): ConcernResponse

    /**
     * Sends only the concern type and remarks text parts, with no file part.
     */
    @Multipart
    @POST("cd_partner/db_concern/")
    suspend fun postConcernWithoutImage(
        @Header("Authorization") tokenKey: String,
        @Part("concern_type_id") ifscNo: RequestBody,
        @Part("db_remarks") accountNumber: RequestBody
    ): ConcernResponse

    /**
     * Sends the concern type and the image, with no remarks part.
     */
    @Multipart
    @POST("cd_partner/db_concern/")
    suspend fun postConcernWithoutInput(
        @Header("Authorization") tokenKey: String,
        @Part("concern_type_id") ifscNo: RequestBody,
        @Part image: MultipartBody.Part
    ): ConcernResponse

    /**
     * Each list element becomes its own part under the same field name.
     */
    @Multipart
    @POST("cd_partner/delivery_photo/")
    suspend fun uploadDeliveryPhoto(
        @Header("Authorization") tokenKey: String,
        @Part("delivery_ids") deliveryIds: List<RequestBody>,
        @Part("category_ids") categoryIds: List<RequestBody>,
        @Part file: List<MultipartBody.Part>
    ): Any

    /**
     * The result is typed Any, so Gson returns a generic structure of maps, lists and primitives
     * rather than a model class.
     */
    @Multipart
    @POST("cd_partner/preferences_photo/")
    suspend fun uploadCustomerDoorPhoto(
        @Header("Authorization") tokenKey: String,
        @Part("preference_id") preferenceId: RequestBody,
        @Part preferencePlacePicDb: MultipartBody.Part,
    ): Any

    /**
     * Int and Boolean parts go through the Gson converter, so they are sent as JSON text.
     * "instant" is always true unless overridden. Returning Response means HTTP errors do not
     * throw, unlike the other methods.
     */
    @Multipart
    @POST("cd_partner/distance/")
    suspend fun sendInstantDistance(
        @Header("Authorization") tokenKey: String,
        @Part("distance") distance: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("run") pkgId: Int,
        @Part("instant") instant: Boolean = true,
    ): Response<SendDistanceResponse>


}
