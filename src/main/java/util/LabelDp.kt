package util

/** A label layout length, given in whole dp, as the Float that TypedValue.applyDimension takes. */
fun labelDp(dp: Int): Float = dp.toFloat()
