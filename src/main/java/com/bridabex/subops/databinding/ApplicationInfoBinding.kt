/*
 * Each view is looked up once, when the binding is constructed, so later reads are plain field
 * reads. The constructor is private, so inflate is the only way to get a binding.
 */
package com.bridabex.subops.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bridabex.subops.R

/**
 * The view binding of layout application_info, as the Android build generates it: the root view
 * and each of its views that has an id.
 */
class ApplicationInfoBinding private constructor(val root: LinearLayout) {
    /**
     * If the layout lacks this id, the null lookup fails at construction, because the property
     * type is non-null.
     */
    val appName: TextView = root.findViewById(R.id.appName)
    val buildInfo: TextView = root.findViewById(R.id.buildInfo)
    val sdkService: TextView = root.findViewById(R.id.sdkService)
    val appStarted: TextView = root.findViewById(R.id.appStarted)
    val deviceStarted: TextView = root.findViewById(R.id.deviceStarted)
    val lastLogin: TextView = root.findViewById(R.id.lastLogin)
    val deviceId: TextView = root.findViewById(R.id.deviceId)
    val accountId: TextView = root.findViewById(R.id.accountId)
    val accountName: TextView = root.findViewById(R.id.accountName)
    val storeName: TextView = root.findViewById(R.id.storeName)
    val storeNumber: TextView = root.findViewById(R.id.storeNumber)
    val contactInfo: TextView = root.findViewById(R.id.contactInfo)
    val supportInfo: TextView = root.findViewById(R.id.supportInfo)
    val license: TextView = root.findViewById(R.id.license)
    val playStore: TextView = root.findViewById(R.id.playStore)
    val website: TextView = root.findViewById(R.id.website)
    val weatherAttribution: TextView = root.findViewById(R.id.weatherAttribution)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ApplicationInfoBinding {
            // Always inflates unattached, so the returned view is the layout's own root and not
            // the parent. The cast fails if that root is not a LinearLayout.
            val root = inflater.inflate(R.layout.application_info, parent, false) as LinearLayout
            // With a null parent, nothing is attached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return ApplicationInfoBinding(root)
        }
    }
}
