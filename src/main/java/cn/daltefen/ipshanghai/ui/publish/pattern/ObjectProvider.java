package cn.daltefen.ipshanghai.ui.publish.pattern;

/**
 * Holds one object per class, and an {@link Observable} per class that writes back into it.
 */
public interface ObjectProvider {

    <T> void removeObject(Class<T> clazz);

    void putObject(Object object);

    <T> T getObject(Class<T> clazz);

    void clear();

    <T> Observable<T> getObservable(Class<T> clazz);
}
