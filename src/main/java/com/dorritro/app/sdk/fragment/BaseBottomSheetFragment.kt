package com.dorritro.app.sdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritro.cashless.visitor.ras2023.R

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    abstract fun createContentFragment(): Fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_container, container, false)
    }

    override fun onResume() {
        // This runs on every resume, so each time a new content fragment replaces the old one and
        // receives this sheet's arguments.
        super.onResume()
        childFragmentManager.beginTransaction()
            .replace(R.id.container, createContentFragment().apply { arguments = this@BaseBottomSheetFragment.arguments }, null)
            .commit()
    }
}
