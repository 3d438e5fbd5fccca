package com.ixvifen.familiasv2.loginSME

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ixvifen.familiasv2.databinding.FragmentLoginSchoolInfoBinding

/**
 * Page 2 of the login pager: help on where to find the school code; back returns to page 0.
 */
class LoginSchoolInfoFragment : Fragment() {

    class BundleIntents {
        companion object {
            fun newInstance(): LoginSchoolInfoFragment = LoginSchoolInfoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginSchoolInfoBinding.inflate(inflater, container, false)
        binding.backButton.setOnClickListener {
            (activity as? LoginSMEActivity)?.onShowLoginSchoolView()
        }
        return binding.root
    }
}
