/*
 * Plain holder pairing a level with a WSChater user; both fields are public and filled by callers.
 */
package com.cydero.m95xiu.live2.data;

public class WSOfficerData {
    public int level;
    public WSChater user;
}
