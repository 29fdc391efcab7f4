/*
 * Holds optional label gap, X/Y reference points and size model, each null until set.
 */
package com.bridabex.goops.printer

import com.bridabex.goops.entity.customlabel.LabelSizeModel

class PrintableModuleOptions {
    var labelGap: Int? = null;
    var labelXReference: Int? = null
    var labelYReference: Int? = null
    var labelSizeModel: LabelSizeModel? = null
}
