/*
 * Base for data-bound fragments that fixes the setup order. In onCreate it stores the arguments,
 * never null, and calls preLoad. The layout is then inflated as a binding. Once the view exists,
 * initView, initEvent and initData run in that order. Subclasses supply the layout id and the log
 * tag. Instances are built reflectively by newInstance, which always attaches an argument Bundle.
 */
package com.cylavik.eq.student.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment基类：preLoad（onCreate中，参数已就绪）→ 布局绑定 → initView → initEvent → initData
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B mBinding;
    /**
     * 未传参数时为空Bundle，不为null
     */
    protected Bundle mArguments;

    public static <T extends BaseFragment<?>> T newInstance(Class<T> clazz) {
        return newInstance(clazz, null);
    }

    /**
     * Reflection needs a public no-argument constructor; a failure to instantiate is rethrown as
     * IllegalStateException.
     */
    public static <T extends BaseFragment<?>> T newInstance(Class<T> clazz, Bundle args) {
        try {
            T fragment = clazz.newInstance();
            // A null args becomes an empty Bundle, so a fragment created here always has
            // arguments.
            fragment.setArguments(args != null ? args : new Bundle());
            return fragment;
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getLogTag(), "onCreate");
        // Read before preLoad so preLoad can use the arguments; falls back to an empty Bundle when
        // none were set.
        mArguments = getArguments() != null ? getArguments() : new Bundle();
        preLoad();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mBinding is already set in all three hooks.
        initView(savedInstanceState);
        initEvent(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * 已添加且未被hide
     */
    public boolean isRealVisible() {
        // An added fragment hidden by a transaction reports false here.
        return isAdded() && !isHidden();
    }

    protected abstract int getLayoutId();

    protected abstract String getLogTag();

    protected abstract void preLoad();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initEvent(@Nullable Bundle savedInstanceState);

    protected abstract void initData(@Nullable Bundle savedInstanceState);
}
