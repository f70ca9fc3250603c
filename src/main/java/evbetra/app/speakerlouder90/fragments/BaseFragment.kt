/*
 * Base for fragments that share three settings holders, each created on first use and then kept
 * for the fragment's life.
 */
package evbetra.app.speakerlouder90.fragments

import androidx.fragment.app.Fragment
import com.example.lightningedge.utils.SharePref
import evbetra.app.speakerlouder90.util.SharedPrefManager

/**
 * What the tab fragments share: the app's flags, the edge-lighting settings and the saved theme.
 */
open class BaseFragment : Fragment() {
    /**
     * requireContext throws if read before the fragment is attached, so first access must come
     * after attachment.
     */
    val sharedPrefManager by lazy { SharedPrefManager(requireContext()) }
    val sharePrefEdge by lazy { SharePref(requireContext()) }

    /** The saved theme, read once. */
    val themeModel by lazy { sharePrefEdge.themeModel }
}
