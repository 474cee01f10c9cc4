/*
 * Declares a final class with no members, so it cannot be extended.
 */
package cn.daltefen.ipshanghai.utils;

public final class EmptyUtils {

}
