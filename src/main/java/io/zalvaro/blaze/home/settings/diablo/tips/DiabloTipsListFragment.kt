/*
 * Shows a fixed list of tip cards and passes a tapped tip up to the host activity. A card tap goes
 * from the adapter's clickListener to the presenter, which calls requestTips on this fragment, and
 * requestTips hands the tip to the activity's showTips. The presenter is given this fragment in
 * onStart and told to detach in onStop, so the link between them follows the fragment's start/stop
 * cycle.
 */
package io.zalvaro.blaze.home.settings.diablo.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.databinding.FragmentDiabloTipsListBinding
import io.zalvaro.blaze.home.settings.diablo.tips.adapter.DiabloProductTipsAdapter
import io.zalvaro.blaze.home.settings.diablo.tips.presenters.DiabloTipsListPresenter
import javax.inject.Inject

@AndroidEntryPoint
class DiabloTipsListFragment : Hilt_DiabloTipsListFragment(), DiabloTipsListView {

    private lateinit var binding: FragmentDiabloTipsListBinding

    /**
     * Null when the host activity does not implement DiabloTipsView, and then requestTips drops
     * the tip.
     */
    private fun getDiabloTipsView(): DiabloTipsView? = activity as? DiabloTipsView

    @Inject
    lateinit var presenter: DiabloTipsListPresenter

    private val adapter = DiabloProductTipsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiabloTipsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            actionBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            adapter.clickListener = { tips ->
                presenter.onSelectTips(tips)
            }
            recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recycler.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaching here pairs with the detach in onStop, so each start/stop cycle attaches and
        // detaches exactly once.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun requestTips(tips: DiabloTipsView.DiabloTips) {
        getDiabloTipsView()?.showTips(tips)
    }
}
