/*
 * Shows and hides the soft keyboard through InputMethodManager for activities, dialog fragments
 * and individual views. It also hit-tests a touch point against a view tree to tell whether the
 * touch landed outside every edit field. A null activity, context or view makes most methods do
 * nothing.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

public class InputUtils {

    /**
     * The result is true only when there is a focused view with a window token, the input method
     * is active, and the hide call reports success.
     */
    public static boolean hideSoftInput(Activity activity) {
        if (activity == null) {
            return false;
        }
        View focusView = activity.getCurrentFocus();
        if (focusView != null) {
            IBinder binder = focusView.getWindowToken();
            if (binder != null) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {

                    return imm.hideSoftInputFromWindow(binder,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        return false;
    }

    /***
     * 检测是否需要隐藏软键盘
     * @param view
     * @param x
     * @param y
     * @return
     */
    public static boolean isTouchOutsideEditText(View view, float x, float y) {
        // The answer is true when the point is outside the view, or inside a view that is neither
        // a group nor an edit field. An edit field gives false. A group returns the result of the
        // last child it checked and stops at the first child that gives false. For example, a tap
        // on an EditText inside a LinearLayout breaks the loop with false, and an empty group
        // gives true.
        boolean result = isPointInsideView(view, x, y);
        if (result) {
            //触摸点在视图内
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    result = isTouchOutsideEditText(group.getChildAt(i), x, y);
                    if (!result) {
                        break;
                    }
                }
                return result;
            } else if (view instanceof EditText || view instanceof AppCompatEditText) {
                //如果是编辑框，不隐藏软键盘
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    public static boolean isPointInsideView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // The view's bounds are taken in screen coordinates, so x and y must be screen coordinates
        // as well. The comparisons are strict, so edge pixels count as outside. For example, a
        // 50×40 view at (100,200) accepts only 100<x<150 and 200<y<240.
        if (x > left && x < (left + view.getWidth()) && y > top && y < (top + view.getHeight())) {
            return true;
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public static void hideSoftInputForActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {

            // The decor view's token is used, so this works even when no view currently has focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    public static void hideSoftInputForDialog(DialogFragment dialogFragment) {
        if (dialogFragment != null) {
            Activity activity = dialogFragment.getActivity();
            if (activity != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                Dialog dialog = dialogFragment.getDialog();
                // Nothing is hidden unless the dialog has a focused view with a window token.
                if (dialog != null && inputMethodManager != null && dialog.getCurrentFocus() != null && dialog.getCurrentFocus().getWindowToken() != null) {

                    inputMethodManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
                }

            }


        }
    }

    public static void hideSoftInputForContext(Context context, View focusEdit) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && focusEdit != null) {
                imm.hideSoftInputFromWindow(focusEdit.getWindowToken(), 0);
            }
        }
    }

    public static void hideSoftInputForView(Activity activity, View view) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // This goes through the same focus-and-toggle helper as showSoftInputForContext.
            // toggleSoftInput flips whatever visibility the keyboard currently has.
            focusAndToggleSoftInput(imm, view);
        }
    }

    public static void showSoftInputForContext(Context activity, View focusEdit) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            focusAndToggleSoftInput(imm, focusEdit);
        }
    }

    private static void focusAndToggleSoftInput(InputMethodManager imm, View focusEdit) {
        if (imm != null && focusEdit != null) {
            // Focus is moved to the view first so that it becomes the target of the toggle.
            focusEdit.setFocusable(true);
            focusEdit.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void toggleSoftInput(Activity activity, int showFlags, int hideFlags) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(showFlags, hideFlags);
            }
        }
    }

    public static boolean hideSoftInputForViewResult(Activity activity, View focusView) {
        // The return value is false whatever the hide call did.
        hideSoftInputForViewWithFlags(activity, focusView, 0);
        return false;
    }

    public static void hideSoftInputForViewWithFlags(Activity activity, View focusView, int showFlags) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (focusView != null && imm != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), showFlags);
            }

        }
    }

    public static void showSoftInputWithMode(Activity activity, View focusView, int showFlags) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (focusView != null && imm != null) {
                focusView.requestFocus();
                // The window's soft-input mode is set before showing. SHOW_FORCED keeps the
                // keyboard up until it is explicitly hidden.
                activity.getWindow().setSoftInputMode(showFlags);
                imm.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
            }

        }
    }

    public static void hideSoftInputWithMode(Activity activity, View focusView, int showFlags) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The mode is applied even when no input method manager or no view is available.
            activity.getWindow().setSoftInputMode(showFlags);

            if (imm != null && focusView != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }

        }
    }
}
