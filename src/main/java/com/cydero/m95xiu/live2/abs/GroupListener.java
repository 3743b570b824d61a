/*
 * Contract that maps a list position to a group name string.
 */
package com.cydero.m95xiu.live2.abs;

public interface GroupListener {
    String getGroupName(int position);
}
