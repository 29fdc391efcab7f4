/*
 * Extends Resource with a read-only source property of type Source.
 */
package app.provider

import app.resource.Resource
import app.resource.Source

interface SourceProvider : Resource {
    val source: Source
}
