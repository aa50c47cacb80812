/*
 * Maps a ConcernData response into database entities and stores them through two DAOs on the IO
 * dispatcher. Concern types are converted and inserted first, then config details, with each list
 * written in a single DAO call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernConfigDetailDao
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernTypeDao
import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.ConcernData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConcernTypeResponseModelConverter(
    private val concernTypeDao: ConcernTypeDao,
    private val concernConfigDetailDao: ConcernConfigDetailDao,
) {

    suspend fun insertConcernData(concernData: ConcernData) {
        // Running on Dispatchers.IO keeps the DAO writes off the caller's thread, and the function
        // suspends until both inserts return or an exception is caught.
        withContext(Dispatchers.IO) {
            try {
                println("ConcernConfigDetail: $concernData")
                // Convert and insert ConcernType data
                val concernTypes = concernData.concern_type.map { concernType ->
                    deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernType(
                        id = concernType.id,
                        name = concernType.name
                    )
                }
                // Types are written before details, and nothing here undoes this insert if the
                // detail mapping or insert later throws.
                concernTypeDao.insertConcernTypes(concernTypes)

                // Convert and insert ConcernConfigDetail data
                val concernConfigDetails = concernData.concern_config_details.map { concernConfigDetail ->
                    println("ConcernConfigDetail111: ${concernConfigDetail.id}")

                    deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernConfigDetails(
                        id = concernConfigDetail.id,
                        active = concernConfigDetail.active,
                        textInput = concernConfigDetail.text_input,
                        photo = concernConfigDetail.photo,
                        confidential = concernConfigDetail.confedential,
                        businessLine = concernConfigDetail.business_line,
                        createdAt = concernConfigDetail.created_at?:"",
                        typeId = concernConfigDetail.type_id,
                        typeName = concernConfigDetail.type_name?:"",
                        subTypeId = concernConfigDetail.sub_type_id,
                        subTypeName = concernConfigDetail.sub_type_name?:""

                    )
                }
                concernConfigDetailDao.insertConcernConfigDetails(concernConfigDetails)
            } catch (e: Exception) {
                println("Error inserting data: ${e.message}")
            }
        }
    }
}
