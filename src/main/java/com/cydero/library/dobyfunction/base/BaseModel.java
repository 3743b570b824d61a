/*
 * Empty class with no fields or methods; subclasses inherit nothing beyond Object.
 */
package com.cydero.library.dobyfunction.base;

public class BaseModel {
}
