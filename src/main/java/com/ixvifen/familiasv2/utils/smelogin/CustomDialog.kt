/*
 * Builds the dialog body in code each time the view is created. Every value comes from the
 * arguments bundle that newInstance sets, so after recreation the dialog shows the same content.
 * Clicks go to activityInstance, which is typed by OnDialogFragmentClickListener, and are skipped
 * when it is null.
 */
package com.ixvifen.familiasv2.utils.smelogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ixvifen.familiasv2.databinding.CustomModalDialogBinding

/**
 * The login's message dialog: title in the header, then icon, message and up to two buttons (a
 * button with no text is left out). The first button hands back option, the second url, to the
 * host activity; both close the dialog, and so does the close icon.
 */
class CustomDialog : BaseDialogFragment<CustomDialog.OnDialogFragmentClickListener>() {

    interface OnDialogFragmentClickListener {
        fun onCancelClicked(dialog: CustomDialog?, url: String?)
        fun onOkClicked(dialog: CustomDialog?, url: String?)
    }

    class BundleIntents {
        companion object {
            const val IMG = "img"
            const val TITLE = "title"
            const val MESSAGE = "message"
            const val URL = "url"
            const val OPTION = "option"
            const val BTN1 = "btn1"
            const val BTN2 = "btn2"

            /**
             * Each call returns a new dialog; the nullable return type never yields null here. The
             * caller leaves a button out by passing empty text for it, and passes img 0 to show no
             * icon.
             */
            fun newInstance(img: Int, title: String, message: String, url: String, option: String,
                            btn1: String, btn2: String): CustomDialog? {
                val dialog = CustomDialog()
                val args = Bundle()
                args.putInt(IMG, img)
                args.putString(TITLE, title)
                args.putString(MESSAGE, message)
                args.putString(URL, url)
                args.putString(OPTION, option)
                args.putString(BTN1, btn1)
                args.putString(BTN2, btn2)
                dialog.arguments = args
                return dialog
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the dialog was built without newInstance.
        val args = requireArguments()
        // attachToParent is false because the fragment adds the returned root itself.
        val binding = CustomModalDialogBinding.inflate(inflater, container, false)
        binding.tvCustomDialog.text = args.getString(BundleIntents.TITLE)
        binding.imgCloseCustomDialog.setOnClickListener { dismiss() }

        val content = LinearLayout(requireContext())
        content.orientation = LinearLayout.VERTICAL
        val img = args.getInt(BundleIntents.IMG)
        // 0 is never a valid resource id, so it means no icon.
        if (img != 0) {
            val icon = ImageView(requireContext())
            icon.setImageResource(img)
            content.addView(icon)
        }
        val message = TextView(requireContext())
        message.text = args.getString(BundleIntents.MESSAGE)
        content.addView(message)

        // The column order is fixed: icon, message, then btn1 above btn2.
        addButton(content, args.getString(BundleIntents.BTN1)) {
            // OPTION is read from the same args bundle when the button is clicked.
            activityInstance?.onCancelClicked(this, args.getString(BundleIntents.OPTION))
        }
        addButton(content, args.getString(BundleIntents.BTN2)) {
            activityInstance?.onOkClicked(this, args.getString(BundleIntents.URL))
        }
        binding.flCustomDialogContainer.addView(content)
        return binding.root
    }

    private fun addButton(content: LinearLayout, text: String?, onClick: () -> Unit) {
        if (text.isNullOrEmpty()) return
        val button = Button(requireContext())
        button.text = text
        button.setOnClickListener {
            onClick()
            // The callback runs while the dialog is still showing; the dialog closes only after it
            // returns.
            dismiss()
        }
        content.addView(button)
    }
}
