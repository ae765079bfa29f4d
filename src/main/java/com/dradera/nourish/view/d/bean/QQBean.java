/*
 * Declares an empty type with no fields or behaviour of its own.
 */
package com.dradera.nourish.view.d.bean;

public class QQBean {
}
