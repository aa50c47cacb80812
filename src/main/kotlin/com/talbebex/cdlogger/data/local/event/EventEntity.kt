package com.talbebex.cdlogger.data.local.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.talbebex.cdlogger.data.local.CDLoggerTypeConverters

/**
 * One logged event: its name, its properties (stored as JSON) and when it was logged.
 */
@Entity(tableName = "event_entity")
@TypeConverters(CDLoggerTypeConverters::class)
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val eventName: String,
    val properties: Map<String, Any>,
    val timestamp: Long
)
