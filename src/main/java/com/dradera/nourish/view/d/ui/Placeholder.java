/*
 * An empty class with no fields or methods; nothing in it runs.
 */
package com.dradera.nourish.view.d.ui;

public class Placeholder {

}
