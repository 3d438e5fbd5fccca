package com.ixvifen.familiasv2

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Texts shown by a ComposeView, read from its semantics tree (no compose ui-test needed). */
object ComposeTexts {
    private fun nodes(view: ComposeView): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        walk((view.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    @JvmStatic
    fun of(view: ComposeView): List<String> = nodes(view).flatMap { node ->
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription)?.map { "desc:$it" } ?: emptyList())
    }

    /** Taps the clickable node whose content description is the given one, as a user would. */
    @JvmStatic
    fun click(view: ComposeView, description: String) {
        nodes(view).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
