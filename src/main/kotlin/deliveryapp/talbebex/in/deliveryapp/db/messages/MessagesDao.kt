/*
 * A Room data-access interface over two tables. notification_table holds MessageDetail rows split
 * by the isInstantMessage flag, and communication_message holds CommunicationMessageModel rows
 * filtered by message type, screen position and business type. Inserts replace rows on key
 * conflict, and every list query returns the newest id first.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.messages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel

import kotlinx.coroutines.flow.Flow

@Dao
interface MessagesDao {
    /**
     * REPLACE overwrites a row whose id already exists, while id 0 lets Room generate a new id;
     * the returned Long is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addNotificationMessage(messageDetail: MessageDetail): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAllNotificationMessage(messageDetail: List<MessageDetail>)
    @Query("DELETE FROM notification_table WHERE id = :id")
    suspend fun deleteNotificationMessage(id: Int)
    /**
     * Only rows whose flag equals the argument are deleted: true clears instant messages and false
     * clears regular ones.
     */
    @Query("DELETE FROM notification_table WHERE isInstantMessage = :whetherDeleteAllInstantMessages")
    suspend fun deleteAllNotificationMessage(whetherDeleteAllInstantMessages: Boolean)
    @Query("select * from notification_table WHERE isInstantMessage = :whetherGetInstantMessage ORDER by id desc")
    suspend fun getAllNotificationMessage(whetherGetInstantMessage: Boolean): MutableList<MessageDetail>
    /**
     * Room re-emits this Flow whenever communication_message changes. A null screenPosition makes
     * the SQL comparison match no rows.
     */
    @Query("select * from communication_message where message_type = :type and screen_position = :screenPosition  and business_type=:businessType order by id desc")
    fun getNotificationsWithFlow(type: Int, screenPosition: String?,businessType:Int): Flow<List<CommunicationMessageModel>>
    @Query("select * from communication_message where message_type = :type and screen_position = :screenPosition  and business_type=:businessType order by id desc")
    suspend fun getNotifications(type: Int, screenPosition: String?,businessType:Int): List<CommunicationMessageModel>
    /** The notification centre: every communication of a business type (1 regular, 2 instant). */
    @Query("select * from communication_message where business_type = :businessType order by id desc")
    suspend fun getAllNotifications(businessType: Int): List<CommunicationMessageModel>
    /**
     * Because this is not suspend, Room's default main-thread check rejects calling it on the main
     * thread.
     */
    @Query("delete from communication_message")
    fun clearNotifications()
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addNotifications(notifications: List<CommunicationMessageModel>)
    /**
     * Returns the one row matching type, sequence, position and business type, or null when there
     * is none; with no ORDER BY, which of several matches comes back is not fixed.
     */
    @Query("select * from communication_message where message_type = :commType and sequence = :sequence and screen_position = :screenPosition and business_type=:businessType limit 1")
    suspend fun getBsNotification(commType: Int, sequence: Int, screenPosition: String,businessType:Int): CommunicationMessageModel?
}
