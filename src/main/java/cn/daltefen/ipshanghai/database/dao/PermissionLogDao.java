/*
 * Stores permission-group rows and finds them by exact string match. The implementation runs each
 * insert in a transaction and maps every matching row back to an entity.
 */
package cn.daltefen.ipshanghai.database.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import cn.daltefen.ipshanghai.database.PermissionLogTable;

/**
 * Permission groups that have been requested before.
 */
@Dao
public interface PermissionLogDao {
    @Insert
    void insert(@NonNull PermissionLogTable permissionLogTable);

    @Query("SELECT * FROM permission_log_table WHERE permissions = :permissions")
    @NonNull
    List<PermissionLogTable> query(@NonNull String permissions);
}
