/*
 * Keeps one shared object per class in a concurrent map, and gives each class one observable whose
 * update reads the current object, stores the updater's non-null result and notifies registered
 * observers. Objects are keyed by their runtime class, so getObject and getObservable find a
 * stored object only through that exact class. clear empties both maps, so observables obtained
 * before it keep their observers but are no longer returned by getObservable.
 */
package cn.daltefen.ipshanghai.ui.publish.pattern;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ObjectStore implements ObjectProvider {

    private Map<Class, Object> objects = new ConcurrentHashMap<>();
    private ConcurrentMap<Class, Observable> observables = new ConcurrentHashMap<>();

    @Override
    public <T> void removeObject(Class<T> clazz) {
        objects.remove(clazz);
    }

    @Override
    public void putObject(Object object) {
        objects.put(object.getClass(), object);
    }

    @Nullable
    @Override
    public <T> T getObject(Class<T> clazz) {
        try {
            return (T)objects.get(clazz);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void clear() {
        objects.clear();
        observables.clear();
    }

    @Override
    public <T> Observable<T> getObservable(Class<T> clazz) {
        Observable observable = observables.get(clazz);
        if (observable == null) {
            Observable created = new ObservableValue<>(clazz, this);
            // Two threads racing here end with one shared observable: putIfAbsent returns the
            // winner's instance, and the loser's new one is dropped.
            observable = observables.putIfAbsent(clazz, created);
            if (observable == null) {
                observable = created;
            }
        }
        return observable;
    }

    public void clearObservables() {
        observables.clear();
    }

    private static class ObservableValue<M> implements Observable<M>{
        private final Class<M> clazz;
        private Set<ConfigObserver<M>> observers = Collections.synchronizedSet(new HashSet<>());
        /**
         * Held weakly; once the store is collected, update returns without calling the updater or
         * any observer.
         */
        private final WeakReference<ObjectProvider> providerRef;
        ObservableValue(Class<M> clazz, ObjectProvider provider) {
            this.clazz = clazz;
            this.providerRef = new WeakReference<>(provider);
        }

        @Override
        public void update(ValueSetter<M> updater) {
            ObjectProvider provider = providerRef.get();
            if (provider == null) return;
            M newValue = updater.apply(provider.getObject(this.clazz));
            // A null result keeps the stored object, yet observers are still called with null.
            if (newValue != null) {
                provider.putObject(newValue);
            }
            // Iterating a synchronized set needs its lock; the first observer that throws ends the
            // loop for the rest.
            synchronized (observers) {
                try {
                    for (ConfigObserver<M> observer : observers) {
                        observer.onChanged(newValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void removeObserver(ConfigObserver<M> observer) {
            observers.remove(observer);
        }

        @Override
        public void addObserver(ConfigObserver<M> observer) {
            observers.add(observer);
        }
    }
}
