package com.torrilio.wct.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's binding pages: onCreate sets the binding's root as the content view, then
 * runs initView() and initData().
 */
public abstract class BaseActivity<B extends ViewBinding> extends FragmentActivity {

    public B binding;

    public Context context;

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = createBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    public abstract B createBinding();

    public abstract void initView();

    public abstract void initData();

    /**
     * Starts the given page with the bundle as its extras (none when null).
     */
    public void startActivity(Class<?> cls, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // 延时在主线程执行，页面销毁时取消
    public void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
