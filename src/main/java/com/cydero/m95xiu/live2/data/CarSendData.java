/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.cydero.m95xiu.live2.data;

public class CarSendData {
}
