/*
 * Empty interface; implementing it adds a type tag to a class and no behaviour.
 */
package cn.daltefen.ipshanghai.ui.home.activity;

public interface HomeActivityMarker {

}
