package cn.daltefen.ipshanghai.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A permission group that has been requested once: [permissions] is the group's permissions
 * joined without a separator.
 */
@Entity(tableName = "permission_log_table")
data class PermissionLogTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val permissions: String?
)
