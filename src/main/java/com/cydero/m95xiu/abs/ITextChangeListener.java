/*
 * Callback with no arguments that signals a text change to its listener.
 */
package com.cydero.m95xiu.abs;

public interface ITextChangeListener {

	void onTextChange();
}
