/*
 * Builds view models by reflection for ViewModelProvider, passing the stored Application to models
 * whose constructor takes one.
 */
package com.torrilio.wct.cleandar.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the app's view models: through their (Application) constructor where they have one, else
 * through their no-argument constructor.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;

    public ViewModelFactory(Application application) {
        this.application = application;
    }

    public static ViewModelFactory create(Application application) {
        return new ViewModelFactory(application);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds only public constructors; a model without a public
            // (Application) one, such as MemberViewModel with its implicit constructor, falls
            // through to the no-argument constructor.
            try {
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including the fallback's own NoSuchMethodException, ends
            // here as an unchecked exception naming the class.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
