/*
 * getScale may return null, so callers must handle a missing Scale.
 */
package settings2

import com.bridabex.goops.scale.entities.Scale

interface ScaleProvider {
    fun getScale(): Scale?

}
