/*
 * Holds an optional parent Product3 and an optional Product3, both mutable.
 */
package com.bridabex.goops.entity

import app.model.Product3

class BreadFlavor {
    var parent: Product3 ? =null
    var product: Product3? =null
}
