/*
 * Groups a nullable list of ProductItem entries under a nullable name.
 */
package com.bridabex.goops.database.entity

public class ProductGroup(var name: String?, var items: ArrayList<ProductItem>?)
