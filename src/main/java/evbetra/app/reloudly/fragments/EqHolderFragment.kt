/*
 * Swaps the child destination of the switch_host_fragment nav host between boostFragmentNew2
 * (BASIC tab) and eqFragmentNew2 (ADVANCE tab). Clicks and onResume both call switchTab, which
 * swaps the two buttons' gradient text paint, alpha and background. It changes the child only when
 * the tab differs from the one isBasicSelected records. A boolean shared preference checked in
 * onResume decides whether reselecting BASIC on resume moves the nav host or only restyles the
 * buttons.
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
import evbetra.app.speakerlouder90.databinding.FragmentEqHolderBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment

class EqHolderFragment : BaseFragment() {

    private lateinit var binding: FragmentEqHolderBinding
    /**
     * False until BASIC is first applied. The ADVANCE branch needs it to be true before it
     * navigates, so ADVANCE does nothing to navigation until BASIC has been selected once.
     */
    private var isBasicSelected = false

    enum class SwitchButtons { BASIC, ADVANCE }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEqHolderBinding.inflate(inflater, container, false)
        binding.scrollView.isNestedScrollingEnabled = true

        binding.btnBasicEq.onSafeClick { switchTab(SwitchButtons.BASIC) }
        binding.btnAdvanceEq.onSafeClick { switchTab(SwitchButtons.ADVANCE) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Skipped if the view has not been inflated, since reading the uninitialised lateinit
        // binding would throw.
        if (::binding.isInitialized) {
            // With the flag true, isNavigate is false, so BASIC is marked and styled as selected
            // while the host keeps whatever child it already shows.
            val isNav = sharedPrefManager.getBoolean("is_fragment_navigated")
            switchTab(SwitchButtons.BASIC, isNavigate = !isNav)
        }
    }

    private fun switchTab(selectedButton: SwitchButtons, isNavigate: Boolean = true) {
        when (selectedButton) {
            SwitchButtons.BASIC -> {
                // Both shaders share the centre (120, 40), radius 90 and stops 0 and 1, going from
                // white to the end colour. They differ only in that end colour: sky_blue for the
                // active button and purple_new for the inactive one.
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

                binding.btnBasicEq.paint.shader = gradientStart
                binding.btnAdvanceEq.paint.shader = gradientEnd

                binding.btnBasicEq.alpha = 1f
                binding.btnAdvanceEq.alpha = 0.5f

                binding.btnBasicEq.setBackgroundResource(R.drawable.bg_eq_basic_selected)
                binding.btnAdvanceEq.setBackgroundResource(R.drawable.bg_eq_advance_unselected)

                // The inclusive pop of eqFragmentNew2 followed by navigate swaps the child in
                // place, so back presses do not step through earlier tab switches.
                if (!isBasicSelected && isNavigate) {
                    Navigation.findNavController(requireActivity(), R.id.switch_host_fragment)
                        .popBackStack(R.id.eqFragmentNew2, true)

                    Navigation.findNavController(requireActivity(), R.id.switch_host_fragment)
                        .navigate(R.id.boostFragmentNew2)
                }

                // This is assigned outside the if, so a resume with the flag set still counts
                // BASIC as current for the next ADVANCE tap.
                isBasicSelected = true
            }

            SwitchButtons.ADVANCE -> {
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

                binding.btnAdvanceEq.paint.shader = gradientStart
                binding.btnBasicEq.paint.shader = gradientEnd

                binding.btnBasicEq.alpha = 0.5f
                binding.btnAdvanceEq.alpha = 1f

                binding.btnBasicEq.setBackgroundResource(R.drawable.bg_eq_basic_unselected)
                binding.btnAdvanceEq.setBackgroundResource(R.drawable.bg_eq_advance_selected)

                // Repeated ADVANCE taps are ignored for navigation once isBasicSelected is false.
                // Resetting the flag here means the next resume goes through the navigating BASIC
                // path and returns the host to boostFragmentNew2.
                if (isBasicSelected) {
                    sharedPrefManager.putBoolean("is_fragment_navigated", false)

                    Navigation.findNavController(requireActivity(), R.id.switch_host_fragment)
                        .popBackStack(R.id.boostFragmentNew2, true)

                    Navigation.findNavController(requireActivity(), R.id.switch_host_fragment)
                        .navigate(R.id.eqFragmentNew2)

                    isBasicSelected = false
                }
            }
        }
    }
}
