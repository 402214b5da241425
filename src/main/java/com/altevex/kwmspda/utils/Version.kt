/*
 * Exposes one constant string, VERSION, for other code to read.
 */
package com.altevex.kwmspda.utils

object Version {
    const val VERSION = "202603181550"
}
