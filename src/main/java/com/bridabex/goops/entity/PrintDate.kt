/*
 * A titled date offset; the no-arg constructor gives an empty title and a zero offset.
 */
package com.bridabex.goops.entity

class PrintDate(
    var dateTitle: String,
    var dateOffset: Double
){ constructor(): this("", 0.0)}
