/*
 * Callback that is handed the finished password input as one string.
 */
package com.dradetix.android.interfaces;

public interface OnInputPwdListener {

    void onInputPwdComplete(String input);
}
