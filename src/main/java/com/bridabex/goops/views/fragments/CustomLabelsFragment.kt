package com.bridabex.goops.views.fragments

import androidx.fragment.app.Fragment

/**
 * The custom labels module's page, one of the four main pages the printer activity looks for
 * (hasMainFragments). The tree holds no page of its own for it, and no menu entry opens one yet.
 */
class CustomLabelsFragment : Fragment()
