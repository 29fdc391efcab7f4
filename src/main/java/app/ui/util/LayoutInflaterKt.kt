/*
 * Gets a LayoutInflater for any Context through LayoutInflater.from.
 */
package app.ui.util

import android.content.Context
import android.view.LayoutInflater

inline val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)
