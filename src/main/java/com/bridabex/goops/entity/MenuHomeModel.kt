/*
 * Menu home entry state: licensed by default, not coming soon, zero badges.
 */
package com.bridabex.goops.entity

data class MenuHomeModel(
    var licensed: Boolean? = true,
    var comingSoon: Boolean? = false,
    var menuPosition: Int,
    var badgeCount: Int = 0,
    var runningTimeInMilliseconds:Long?=null
)
