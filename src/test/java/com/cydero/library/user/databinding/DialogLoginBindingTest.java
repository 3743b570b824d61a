/*
 * Inflates dialog_login through DataBindingUtil and checks the binding it returns: its
 * implementation class, the fields for views found by id, the two views found through binding
 * tags, and the text set once the bindings run.
 */
package com.cydero.library.user.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cydero.library.user.R;
import com.welraro.android.sdk.util.ApplicationUtil;

import host.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A layout's bindings mapped by the data-binding replacement: dialog_login and its DialogLoginBinding. */
public class DialogLoginBindingTest extends AppTest {

    @Test
    public void inflatedLayoutsViewsLandInTheBindingsFields() {
        // A null parent with attachToRoot false gives a detached root, so getRoot is the layout's
        // own top view.
        DialogLoginBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.dialog_login, null, false);
        assertTrue(binding instanceof DialogLoginBindingImpl);
        ViewGroup root = (ViewGroup) binding.getRoot();
        assertSame(root, binding.rootLayout);
        // id'd views
        assertSame(root.findViewById(R.id.llyt_dialog), binding.llytDialog);
        assertSame(root.findViewById(R.id.dialog_login_top_iv), binding.dialogLoginTopIv);
        assertSame(root.findViewById(R.id.tv_register), binding.tvRegister);
        assertSame(root.findViewById(R.id.tlv_login), binding.tlvLogin);
        assertSame(root.findViewById(R.id.imgv_close), binding.imgvClose);
        // tagged views (binding_1, binding_2), their tags taken off once held
        ViewGroup column = (ViewGroup) root.getChildAt(0);
        // The tagged views have no ids and are matched by position as the first two children of
        // the root's first child.
        assertSame(column.getChildAt(0), binding.tvLoginAccount);
        assertSame(column.getChildAt(1), binding.tvThirdLogin);
        // Once the binding holds a tagged view, the view's tag is cleared, so getTag returns null.
        assertEquals(null, binding.tvLoginAccount.getTag());
        // The root is registered, so getBinding returns this same binding object.
        assertSame(binding, DataBindingUtil.getBinding(root));

        // Text is set only when pending bindings run; after that the account label holds
        // login_account as passed through replaceLoginText.
        binding.executePendingBindings();
        assertEquals(ApplicationUtil.replaceLoginText(RuntimeEnvironment.getApplication().getString(R.string.login_account)),
                binding.tvLoginAccount.getText().toString());
    }
}
