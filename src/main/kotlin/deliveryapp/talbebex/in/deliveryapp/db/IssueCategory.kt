package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 means unset, so Room assigns a fresh row id on insert.
 */
@Entity(tableName = "issue_category")
class IssueCategory(
    @PrimaryKey(autoGenerate = true) var id : Int = 0,
    var issueId : Int,
    var name : String,
    var type : String
)
