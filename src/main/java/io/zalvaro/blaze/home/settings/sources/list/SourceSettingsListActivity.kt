/*
 * Shows the playback sources of one system as a list and opens a source's settings page when a row
 * is tapped. onCreate injects the presenter, inflates the binding and routes the adapter's row
 * clicks to the presenter. onStart attaches the presenter with getSystemId() and onStop detaches
 * it, so list updates arrive only while the screen is started. The presenter drives the list
 * through setupList and updateItem, which forward to the adapter, and asks for navigation through
 * showSourceSettingsPage.
 */
package io.zalvaro.blaze.home.settings.sources.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import io.zalvaro.blaze.base.SystemActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.databinding.ActivitySourceSettingsListBinding
import io.zalvaro.blaze.home.settings.sources.SourceSettingsActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import java.util.UUID
import javax.inject.Inject

class SourceSettingsListActivity : SystemActivity(),
        SourceSettingsListScreen {

    companion object {
        /**
         * Stores the system id as a Serializable extra under the key "system_id".
         */
        fun intentFor(context: Context, systemId: UUID): Intent {
            return Intent(context, SourceSettingsListActivity::class.java).also {
                it.putExtra("system_id", systemId)
            }
        }
    }

    @Inject lateinit var presenter: SourceSettingsListPresenter

    private lateinit var binding: ActivitySourceSettingsListBinding
    private val adapter: SourceSettingsListAdapter = SourceSettingsListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches the lateinit presenter; reading it earlier throws
        // UninitializedPropertyAccessException.
        DaggerHolder.getSystemSettingsComponent().inject(this)
        binding = ActivitySourceSettingsListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.actionBack.setOnClickListener { onBackPressed() }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // The adapter calls this only when a row is tapped, so assigning it after the adapter is
        // attached still covers every row.
        adapter.clickListener = { sourceId -> presenter.onClickSource(sourceId) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from a source's settings page rebuilds the list from
        // current data.
        presenter.attach(this, getSystemId())
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the activity has begun finishing; the toolbar back button reaches it too.
        slideXOutTransition()
    }

    override fun setupList(list: List<SourceSettingsListScreen.SourceState>) {
        adapter.setup(list)
    }

    override fun updateItem(sourceState: SourceSettingsListScreen.SourceState) {
        adapter.updateItem(sourceState)
    }

    override fun showSourceSettingsPage(sourceId: UUID) {
        startActivity(SourceSettingsActivity.intentFor(this, sourceId))
        // Paired with the slide-out played when the opened page goes back.
        slideXInTransition()
    }

}
