/*
 * Declares the Room database of two entity tables, with one DAO getter each; the concrete subclass
 * supplies the schema and DAOs.
 */
package cn.daltefen.ipshanghai.database

import androidx.room.Database
import androidx.room.RoomDatabase
import cn.daltefen.ipshanghai.database.dao.CommentLikeDao
import cn.daltefen.ipshanghai.database.dao.PermissionLogDao

/**
 * Version 1 must match the number passed to RoomOpenHelper.Delegate in AppRoomDatabase_Impl.
 */
@Database(entities = [CommentLikeBody::class, PermissionLogTable::class], version = 1, exportSchema = false)
abstract class AppRoomDatabase : RoomDatabase() {

    abstract fun commentLikeDao(): CommentLikeDao

    abstract fun permissionLogDao(): PermissionLogDao
}
