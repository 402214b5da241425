/*
 * Codes naming the property group that lang searches for a key.
 */
package com.altevex.kwmspda.utils

object Properties {
    const val BTN = "1"
    const val MSG = "2"
    const val MENU = "3"
    const val TERM = "4"
    const val COMM = "5"
    const val PROC = "6"
}
