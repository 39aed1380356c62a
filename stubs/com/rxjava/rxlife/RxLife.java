/*
 * Replacement for rxlife (com.rxjava.rxlife), which no registry serves: the members the app calls,
 * written from those callers over RxJava 3, RxAndroid and AndroidX Lifecycle.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public class RxLife {

    /**
     * For Observable.to(...): the result delivers on the main thread and is disposed when the owner
     * is destroyed.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
