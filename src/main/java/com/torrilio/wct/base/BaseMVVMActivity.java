package com.torrilio.wct.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base page with a view binding and a view model. onCreate sets the binding's root as the content,
 * makes the view model of the VM type argument through createViewModelFactory(), then calls
 * initViews(), bindData() and onPrepareData() in that order; onResume calls onPageResume().
 */
public abstract class BaseMVVMActivity<B extends ViewBinding, VM extends ViewModel>
        extends FragmentActivity {

    public B binding;
    public VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, createViewModelFactory()).get(viewModelClass());
        initViews();
        bindData();
        onPrepareData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPageResume();
    }

    public abstract ViewModelProvider.Factory createViewModelFactory();

    public abstract B inflateBinding();

    public abstract void initViews();

    public abstract void bindData();

    public abstract void onPrepareData();

    /** 每次回到页面时调用 */
    public void onPageResume() {
    }

    /** The class of the VM type argument, read from the subclass's generic superclass. */
    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Class<?> type = getClass();
        while (type.getSuperclass() != BaseMVVMActivity.class) {
            type = type.getSuperclass();
        }
        Type[] args = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments();
        return (Class<VM>) args[1];
    }
}
