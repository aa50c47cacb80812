/*
 * Room data-access methods to insert, read all, and delete event rows.
 */
package com.talbebex.cdlogger.data.local.event

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventDao {
    /**
     * Conflicting inserts are skipped and return -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addEvent(eventEntity: EventEntity): Long

    @Query("SELECT * FROM event_entity")
    fun getAllEvents(): List<EventEntity>

    @Delete
    fun deleteEvent(event: EventEntity): Int
}
