package cn.daltefen.ipshanghai.ui.publish.pattern;

/**
 * Turns the stored value (null when none) into the value to store.
 */
public interface ValueSetter<M> {

    M apply(M oldValue);
}
