/*
 * Replacement for com.daasuu:EasingInterpolator, which no registry here serves: only the members
 * that ShineButton calls.
 */
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
