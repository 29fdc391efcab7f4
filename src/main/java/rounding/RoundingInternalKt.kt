package rounding

@PublishedApi
internal object RoundingInternalKt {
  /**
   * Rounds a [Double] to the closest [Int] value.
   *
   * If the argument is `NaN`, an `IllegalArgumentException` is thrown.
   * If the argument's value is more than [Int.MAX_VALUE], [Int.MAX_VALUE] is returned.
   * If the argument's value is less than [Int.MIN_VALUE], [Int.MIN_VALUE] is returned.
   * If both of the above conditions are `false`, the argument's value is rounded to
   * the closest [Int] value.
   */
  @PublishedApi
  @JvmStatic
  internal fun roundDoubleToInt(value: Double): Int{
    // NaN is false against both bounds below, so without this check it would reach Math.round and
    // come back as 0.
    require(!value.isNaN()) { "Cannot round NaN value." }
    return when {
      // Clamping must come first: Math.round(Double) returns a Long, and toInt keeps only the low
      // 32 bits, so 3e9 would become -1294967296.
      value > Int.MAX_VALUE -> Int.MAX_VALUE
      value < Int.MIN_VALUE -> Int.MIN_VALUE
      else -> Math.round(value).toInt()
    }
  }

  /**
   * Rounds a [Float] to the closest [Int] value.
   *
   * If the argument is `NaN`, an `IllegalArgumentException` is thrown.
   * If the argument's value is more than [Int.MAX_VALUE], [Int.MAX_VALUE] is returned.
   * If the argument's value is less than [Int.MIN_VALUE], [Int.MIN_VALUE] is returned.
   * If both of the above conditions are `false`, the argument's value is rounded to
   * the closest [Int] value.
   */
  @PublishedApi
  @JvmStatic
  internal fun roundFloatToInt(value: Float): Int{
    require(!value.isNaN()) { "Cannot round NaN value." }
    // Math.round(Float) already returns an Int clamped to the Int range. Halves round up, so 2.5f
    // gives 3 and -2.5f gives -2.
    return Math.round(value)
  }

}
