/*
 * Base for panels whose layout sits in a ViewStub. lazyInitView inflates the stub, and the inflate
 * callback stores the inflated root in mParent and calls initViews, which binds the concrete
 * subclass's ButterKnife fields to that root. show and hide switch mParent's visibility and skip
 * the work while it is still null.
 */
package com.cydero.m95xiu.amvvm.login.feature;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.cydero.library.dobyfunction.base.BaseFeature;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;

public abstract class ViewStubFeature<T extends ViewDataBinding> extends BaseFeature<T> {

    private ViewStub stub;

    public ViewStubFeature(BaseMVVMAvtivity avtivity, T dataBinding, ViewStub stub) {
        super(avtivity, dataBinding, null);
        this.stub = stub;
    }

    @Override
    protected void lazyInitView() {
        super.lazyInitView();

        // The listener must be registered before inflate(). Otherwise the callback never runs, so
        // mParent stays null and the fields stay unbound.
        if(stub != null) {
            // 布局在 ViewStub 展开后才初始化控件
            stub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    mParent = inflated;
                    initViews(mDataBinding);
                }
            });
            stub.inflate();
        }
    }

    @Override
    protected void initViews(T t) {
        // Binds using the runtime class, so the subclass's own @BindView fields and @OnClick
        // methods are wired. mParent must already hold the inflated root.
        ButterKnife.bind(ViewStubFeature.this, mParent);
    }


    public void showView() {
        init();
        if (mParent != null) {
            mParent.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        showView();
    }

    public void hide() {
        if (mParent != null) {
            mParent.setVisibility(View.GONE);
        }
    }
}
