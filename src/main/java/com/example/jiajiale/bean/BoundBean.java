/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.example.jiajiale.bean;

public class BoundBean {
}
