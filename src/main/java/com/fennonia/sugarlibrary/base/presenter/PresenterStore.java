/*
 * Wires presenters by reflection, in two passes over the host's class chain from the concrete
 * class up to just below Object. The first pass builds every presenter listed in each
 * @CreatePresenter it meets, attaching and creating each one before storing it. The second pass
 * fills annotated fields with the first stored presenter of a compatible type. The stored list
 * then drives state saving and destruction in creation order, and getPresenter returns its head.
 */
package com.fennonia.sugarlibrary.base.presenter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fennonia.sugarlibrary.base.BaseIView;
import com.fennonia.sugarlibrary.base.anno.CreatePresenter;
import com.fennonia.sugarlibrary.base.anno.PresenterVariable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenters a screen names in {@link CreatePresenter}, attaches them to the screen's
 * activity and view, and puts each into the screen's {@link PresenterVariable} fields of its type.
 * Activities, fragments and dialogs keep one store and destroy it with themselves.
 */
public class PresenterStore {
    private final List<BasePresenter> presenters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static PresenterStore create(Object host, AppCompatActivity activity, BaseIView view, Bundle savedInstanceState) {
        PresenterStore store = new PresenterStore();
        // Subclass annotations are read before superclass ones. If Child names A and Base names B,
        // the list is [A, B] and getPresenter returns A. A class named at both levels gets two
        // separate instances.
        for (Class<?> c = host.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            CreatePresenter anno = c.getAnnotation(CreatePresenter.class);
            if (anno == null) {
                continue;
            }
            for (Class<? extends BasePresenter> pc : anno.presenter()) {
                BasePresenter presenter;
                try {
                    // Needs a no-argument constructor; a missing or failing one aborts the whole
                    // store with a RuntimeException.
                    presenter = pc.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("cannot create presenter " + pc.getName(), e);
                }
                // attachView runs before onCreatePresenter, so a presenter can already use its
                // view while being created.
                presenter.attachView(activity, view);
                presenter.onCreatePresenter(savedInstanceState);
                store.presenters.add(presenter);
            }
        }
        // Runs after all presenters exist, so a field declared in a superclass can receive a
        // presenter named only on a subclass.
        for (Class<?> c = host.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(PresenterVariable.class)) {
                    continue;
                }
                for (BasePresenter presenter : store.presenters) {
                    // isInstance also matches subtypes, so a field typed BasePresenter takes the
                    // first presenter in the list; a field that matches none keeps its value.
                    if (field.getType().isInstance(presenter)) {
                        field.setAccessible(true);
                        try {
                            field.set(host, presenter);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                        // Stops at the first match, so a field is set once even when several
                        // presenters fit its type.
                        break;
                    }
                }
            }
        }
        return store;
    }

    /**
     * The first presenter named, or null when the screen names none.
     */
    public BasePresenter getPresenter() {
        return presenters.isEmpty() ? null : presenters.get(0);
    }

    public void onSaveInstanceState(Bundle outState) {
        for (BasePresenter presenter : presenters) {
            presenter.onSaveInstanceState(outState);
        }
    }

    public void destroy() {
        for (BasePresenter presenter : presenters) {
            presenter.onDestroyPresenter();
        }
        // After clearing, getPresenter returns null and a second destroy call does nothing.
        presenters.clear();
    }
}
