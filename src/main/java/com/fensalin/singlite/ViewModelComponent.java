/*
 * Supplies HiltViewModelFactory's map from string keys to view model providers by returning the
 * subclass's a() through a raw cast, so getHiltViewModelMap and a() hand out the same map object.
 */
package com.fensalin.singlite;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

/**
 * The view model component: HiltViewModelFactory reads the view model providers by class name.
 */
public abstract class ViewModelComponent implements GeneratedComponent,
        dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public abstract Map<String, Provider<ViewModel>> a();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return (Map) a();
    }
}
