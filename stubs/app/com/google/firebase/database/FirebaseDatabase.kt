// Stand-in for Firebase's Realtime Database, which no package registry serves here and whose server
// can't be reached: references can be listened to, and no data ever arrives, as when offline.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    fun getReference(path: String) = DatabaseReference(path)

    companion object {
        private val database by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = database
    }
}

class DatabaseReference internal constructor(val path: String) {
    /** Registers the listener; with no server, onDataChange is never called. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener = listener

    /** Unregisters the listener; none is held, as no data ever arrives. */
    fun removeEventListener(listener: ValueEventListener) {}
}

class DataSnapshot internal constructor(private val value: Any?) {
    fun <T> getValue(type: Class<T>): T? = type.takeIf { it.isInstance(value) }?.cast(value)
}

class DatabaseError internal constructor(val message: String)

interface ValueEventListener {
    fun onDataChange(dataSnapshot: DataSnapshot)
    fun onCancelled(databaseError: DatabaseError)
}
