/*
 * Adds no members of its own, so implementers take on exactly what ActivityImmersion declares.
 */
package cn.daltefen.android.base.fragment.immersion;

import cn.daltefen.android.base.activity.immersion.ActivityImmersion;

public interface FragmentImmersion extends ActivityImmersion {

}
