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
        // The content fragment, with this sheet's arguments, is added on the first resume only; later
        // resumes, and a recreated sheet, keep the one the fragment manager holds.
        super.onResume()
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, createContentFragment().apply { arguments = this@BaseBottomSheetFragment.arguments }, null)
                .commit()
        }
    }
}
