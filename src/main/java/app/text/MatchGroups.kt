/*
 * Lets a MatchGroupCollection be indexed by group name, and throws UnsupportedOperationException
 * if the collection doesn't support named groups.
 */
package app.text

@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
