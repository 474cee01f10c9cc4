package cn.daltefen.ipshanghai.ui.publish.pattern;

/**
 * A stored value that observers follow: update replaces it and tells them the new value.
 */
public interface Observable<M> {

    void update(ValueSetter<M> updater);

    void removeObserver(ConfigObserver<M> observer);

    void addObserver(ConfigObserver<M> observer);
}
