package sharedata

/**
 * QQ share payload; the share builder carries it, no screen fills it yet.
 */
open class QqShareData
