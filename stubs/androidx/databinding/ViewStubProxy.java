// Stand-in written for this project: androidx.databinding's runtime (databinding-runtime) is not served by
// any registry. Wraps a <ViewStub> of a binding layout: when the stub inflates, the inflated layout gets
// its own binding (if it is a binding layout); the containing binding is then rebound so that it passes
// its variables on to the new binding.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private View mRoot;
    private ViewStub.OnInflateListener mOnInflateListener;
    private ViewDataBinding mContainingBinding;

    private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            mRoot = inflated;
            mViewDataBinding = DataBindingUtil.bind(
                    mContainingBinding == null ? null : mContainingBinding.mBindingComponent,
                    inflated, stub.getLayoutResource());
            mViewStub = null;
            if (mOnInflateListener != null) {
                mOnInflateListener.onInflate(stub, inflated);
                mOnInflateListener = null;
            }
            if (mContainingBinding != null) {
                mContainingBinding.invalidateAll();
                mContainingBinding.executePendingBindings();
            }
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        if (mViewStub != null) {
            mViewStub.setOnInflateListener(mProxyListener);
        }
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** True once the stub has been replaced by its layout. */
    public boolean isInflated() {
        return mRoot != null;
    }

    /** The inflated layout's root, or null before inflation. */
    public View getRoot() {
        return mRoot;
    }

    /** The inflated layout's binding: null before inflation or when the layout is not a binding layout. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /** The stub itself, or null once inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        if (mViewStub != null) {
            mOnInflateListener = listener;
        }
    }
}
