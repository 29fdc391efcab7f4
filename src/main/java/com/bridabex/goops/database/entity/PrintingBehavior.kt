package com.bridabex.goops.database.entity

import ga.c_2

/**
 * Each constant's flag equals its ordinal and its c_2 value. Keep all three in step when adding
 * constants.
 */
enum class PrintingBehavior(val flag: Int) {

    @c_2("0")
    AtStart(0),
    @c_2("1")
    AtEnd(1);

}
