/*
 * Declares no members, so implementing it only marks a type.
 */
package cn.daltefen.android.base.fragment.immersion;

public interface ImmersionMarker {

}
