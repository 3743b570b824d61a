/*
 * Callback contract reporting the result of a name change, or its reset.
 */
package com.cydero.library.user.abs;

public interface MofidyNameListener {
    void onNameChanged(boolean success, String errMsg, Object object);

    void onNameReset();
}
