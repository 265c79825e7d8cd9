/*
 * Declares an empty dialog type with no fields, methods or behavior.
 */
package com.dradetix.android.ui.dialog;

public class ChooseCardDialog {
}
