/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.cydevex.estates.widget.dwidget;

public class UserDemandSelectPriceDialog {
}
