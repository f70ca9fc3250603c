/*
 * Runs a two-tab switch that changes which child destination the switch_edge_host_fragment nav
 * host shows: the colour screen or the border screen. Button clicks and onResume both go through
 * switchTab. switchTab restyles both buttons and, when the tab really changes, pops the other
 * child and navigates to the chosen one. isColorSelected records which child is current, and a
 * boolean shared preference read in onResume can restyle the colour tab without moving the nav
 * host.
 */
package evbetra.app.reloudly.fragments

import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.example.lightningedge.utils.onSafeClick
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.FragmentEdgeLightningBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment

class EdgeLightningFragment : BaseFragment() {

    private lateinit var binding: FragmentEdgeLightningBinding
    /**
     * Starts false, so the first COLOR call is the one that navigates; on a normal lifecycle that
     * call comes from onResume. A BORDER call navigates only while this is true.
     */
    private var isColorSelected = false

    enum class SwitchButtons { COLOR, BORDER }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEdgeLightningBinding.inflate(inflater, container, false)
        binding.scrollView.isNestedScrollingEnabled = true

        binding.btnColor.onSafeClick { switchTab(SwitchButtons.COLOR) }
        binding.btnBorder.onSafeClick { switchTab(SwitchButtons.BORDER) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The check stops switchTab from reading the lateinit binding before onCreateView has set
        // it, which would throw.
        if (::binding.isInitialized) {
            // Every resume reselects the colour tab. If the stored flag is true, isNavigate
            // becomes false, so only the button styling changes and the current child stays in
            // place.
            val isNav = sharedPrefManager.getBoolean("is_fragment_navigated")
            switchTab(SwitchButtons.COLOR, isNavigate = !isNav)
        }
    }

    private fun switchTab(selectedButton: SwitchButtons, isNavigate: Boolean = true) {
        when (selectedButton) {
            SwitchButtons.COLOR -> {

                // Each gradient is centred at (120, 40) px with radius 90 and fades from white at
                // the centre to the end colour at the rim; CLAMP keeps the rim colour beyond the
                // radius. The sky-blue one goes on the selected button's text paint and the purple
                // one on the other button.
                val gradientStart = RadialGradient(
                    120f, 40f, 90f,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        ContextCompat.getColor(requireContext(), R.color.sky_blue)
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )

                val gradientEnd = RadialGradient(
                    120f, 40f, 90f,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        ContextCompat.getColor(requireContext(), R.color.purple_new)
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )

                binding.btnColor.paint.shader = gradientStart
                binding.btnBorder.paint.shader = gradientEnd

                binding.btnColor.alpha = 1f
                binding.btnBorder.alpha = 0.5f

                binding.btnColor.setBackgroundResource(R.drawable.bg_eq_basic_selected)
                binding.btnBorder.setBackgroundResource(R.drawable.bg_eq_advance_unselected)

                // Popping with inclusive true removes edgeBorderFragment itself before navigating,
                // so the host's back stack holds one of the two children instead of growing with
                // every switch.
                if (!isColorSelected && isNavigate) {
                    Navigation.findNavController(requireActivity(), R.id.switch_edge_host_fragment)
                        .popBackStack(R.id.edgeBorderFragment, true)

                    Navigation.findNavController(requireActivity(), R.id.switch_edge_host_fragment)
                        .navigate(R.id.edgeColorFragment)
                }

                // This is set even when navigation was skipped, so after a flagged resume a later
                // COLOR tap only restyles the buttons.
                isColorSelected = true
            }

            SwitchButtons.BORDER -> {

                val gradientStart = RadialGradient(
                    120f, 40f, 90f,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        ContextCompat.getColor(requireContext(), R.color.sky_blue)
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )

                val gradientEnd = RadialGradient(
                    120f, 40f, 90f,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        ContextCompat.getColor(requireContext(), R.color.purple_new)
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )

                binding.btnBorder.paint.shader = gradientStart
                binding.btnColor.paint.shader = gradientEnd

                binding.btnColor.alpha = 0.5f
                binding.btnBorder.alpha = 1f

                binding.btnColor.setBackgroundResource(R.drawable.bg_eq_basic_unselected)
                binding.btnBorder.setBackgroundResource(R.drawable.bg_eq_advance_selected)

                // Navigation happens only when the colour child is current, so tapping BORDER
                // while it is already shown just restyles the buttons. Clearing the flag makes the
                // next onResume navigate back to the colour child, because isColorSelected is then
                // false and isNavigate is true.
                if (isColorSelected) {
                    sharedPrefManager.putBoolean("is_fragment_navigated", false)

                    Navigation.findNavController(requireActivity(), R.id.switch_edge_host_fragment)
                        .popBackStack(R.id.edgeColorFragment, true)

                    Navigation.findNavController(requireActivity(), R.id.switch_edge_host_fragment)
                        .navigate(R.id.edgeBorderFragment)

                    isColorSelected = false
                }
            }
        }
    }
}
