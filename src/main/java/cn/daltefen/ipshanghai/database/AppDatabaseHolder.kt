/*
 * Builds one Room database when this object is first used, dropping data if a migration is
 * missing, and exposes its two DAOs.
 */
package cn.daltefen.ipshanghai.database

import androidx.room.Room
import cn.bratetia.android.utils.ActivityUtils

object AppDatabaseHolder {

    /**
     * fallbackToDestructiveMigration recreates tables when a schema version changes without a
     * migration path.
     */
    val database: AppRoomDatabase = Room.databaseBuilder(
        ActivityUtils.getApplication(),
        AppRoomDatabase::class.java,
        "ipshanghai_database"
    ).fallbackToDestructiveMigration().build()

    val commentLikeDao get() = database.commentLikeDao()
    val permissionLogDao get() = database.permissionLogDao()

}
