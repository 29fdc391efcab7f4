package com.bridabex.goops.database.kiosk

import app.prepping.CustomLabelRenderer
import app.util2.Utilities

/**
 * Whether the template's label shows an employee field (employee name or id, or the logged-in
 * user), at the top level or inside a composite field. A template without json has none.
 */
fun NomeLabelTemplate.hasEmployeeField(): Boolean =
    CustomLabelRenderer.hasPersonalField(Utilities.parseLabelTemplate(json))
