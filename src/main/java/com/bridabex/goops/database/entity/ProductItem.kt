/*
 * Pairs a nullable Product3 with a nullable Device held as otherMeasure.
 */
package com.bridabex.goops.database.entity

import app.model.Device
import app.model.Product3

public class ProductItem(var product: Product3?, var otherMeasure: Device?)
