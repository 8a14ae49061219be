package com.fennonia.sugarlibrary.rx;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus. Subscribers get the events of their type posted after they subscribe;
 * sticky subscribers also get the last sticky event of that type first.
 */
public class RxEventBus {
    private static final RxEventBus INSTANCE = new RxEventBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new HashMap<>();

    public static RxEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        Object sticky;
        synchronized (stickyEvents) {
            sticky = stickyEvents.get(eventType);
        }
        Observable<T> observable = bus.ofType(eventType);
        return sticky == null ? observable : observable.startWith(eventType.cast(sticky));
    }

    public void removeAllStickyEvents() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }
}
