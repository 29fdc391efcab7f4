package app.util4

import com.bridabex.goops.entity.customlabel.LabelSizeModel
import java.math.BigDecimal

/** A length on a label ("in", or "mm") as dp for drawing, at the labels' 200 dp per inch. */
fun BigDecimal.convertToFloatUnit(unit: String?): Float = LabelSizeModel.dpOf(this, unit).toFloat()
