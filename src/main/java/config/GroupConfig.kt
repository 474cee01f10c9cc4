package config

/**
 * Whether the publish screen offers choosing a group (collection), and shows its icon.
 */
class GroupConfig(private val groupEnabled: Boolean, private val groupIconVisible: Boolean) {
    fun isGroupEnabled(): Boolean = groupEnabled

    fun isGroupIconVisible(): Boolean = groupIconVisible
}
