package cn.daltefen.ipshanghai.ui.publish.pattern;

/**
 * Told each time an {@link Observable} it follows is updated.
 */
public interface ConfigObserver<M> {

    void onChanged(M newValue);
}
