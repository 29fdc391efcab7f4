/*
 * Builds an image reference from an image name in one of two ways: imagePath returns a remote URL
 * string ending in "@2x.png", and loadImage looks up a drawable resource by the same kind of name
 * in the app's own package and shows it in an ImageView. Both are companion functions, so they are
 * called on the class without an instance and share no state.
 */
package app.util4

import android.content.Context
import android.widget.ImageView
import app.prepping.EnvironmentMigrator
import app.prepping.TenantGoOpsLoader
import com.bridabex.goops.subventory.services.SubventoryService

class ImageResolver {

    companion object {

        fun imagePath(context: Context, imageName: String) : String {
            // for NOT subops
            if (!"subops".contains("subops")) {
                val imgName : String =
                    if (imageName.startsWith("tenant/")) {
                        // replace "tenant" with the current tenant key
                        val tgo = TenantGoOpsLoader.loadTenantGoOps(context)
                        val tenantKey = tgo?.key ?: ""
                        imageName.replace("tenant", tenantKey)
                    } else if (imageName.startsWith("common/")) {
                        // common image
                        imageName
                    } else {
                        val tgo = TenantGoOpsLoader.loadTenantGoOps(context)
                        "${tgo?.key}/$imageName"
                    }
                val baseUrl = EnvironmentMigrator.requireEnvironment().zyBaseUrl
                return baseUrl + "commondata/goventory/images/${imgName}@2x.png"
            }

            val baseUrl = SubventoryService.buildImageUrl(context, "orders")
            return "$baseUrl$imageName@2x.png"
        }

        fun loadImage(img: ImageView, context: Context, imageName: String) {
            // getIdentifier returns 0 when no drawable has this name.
            val resId = context.resources.getIdentifier(imageName, "drawable", context.packageName)
            img.setImageResource(resId)
        }
    }
}
