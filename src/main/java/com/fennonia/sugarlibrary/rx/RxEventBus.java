package com.fennonia.sugarlibrary.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus. Subscribers get the events of their type posted after they subscribe.
 * Nothing posts sticky events, so a sticky subscription gets the same events.
 */
public class RxEventBus {
    private static final RxEventBus INSTANCE = new RxEventBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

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
        return toObservable(eventType);
    }

    public void removeAllStickyEvents() {
    }
}
