/*
 * Plain holder pairing a name and description with an array of permission strings.
 */
package app.permission

class PermissionInfo(
    val name: String,
    val desc: String,
    val permissions: Array<String>
)
