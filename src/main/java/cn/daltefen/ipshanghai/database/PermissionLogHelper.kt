/*
 * Logs permission rows and checks them: writes run asynchronously on an Rx IO worker, while the
 * check blocks its caller until the IO-dispatcher query finishes.
 */
package cn.daltefen.ipshanghai.database

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object PermissionLogHelper {
    private fun insertPermissionLog(body: PermissionLogTable) {
        AppDatabaseHolder.permissionLogDao.insert(body)
    }

    fun hasPermissions(permissions: String): Boolean =
        runBlocking(Dispatchers.IO) {
            // True when at least one row matches.
            AppDatabaseHolder.permissionLogDao.query(permissions).isNotEmpty()
        }

    // Writes the log entry off the calling thread on an Rx worker.
    fun logPermission(body: PermissionLogTable) {
        Schedulers.io().scheduleDirect { insertPermissionLog(body) }
    }
}
