/*
 * Lists the backend's concepts under a back header, one RadioButton per row. Checking a row
 * records its concept in the adapter's selectedConcept, and the row's click goes to
 * DialogClickListener case 4. Presenter.selectConcept dismisses dialogs and, for a non-null
 * concept, stores it in AppConfig and finishes the activity.
 */
package com.ixravel.concepts.views

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.RadioButton
import backend.OrderingBackend
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.Concept
import core.AppConfig
import ui.actions.DialogClickListener
import ui.listeners.ClickRouter

/** The brand's concepts: the one tapped becomes the app's concept once chosen. */
class ConceptsActivity : BaseActivity() {
    lateinit var conceptAdapter: ConceptAdapter
    @JvmField val presenter = Presenter()

    /**
     * simple_list_item_1 is passed to the superclass, but getView ignores it and builds a new
     * RadioButton for each call. convertView is never reused, so a row's check state is not kept
     * when it scrolls away.
     */
    class ConceptAdapter(context: Context, concepts: List<Concept>) : ArrayAdapter<Concept>(context, android.R.layout.simple_list_item_1, concepts) {
        @JvmField var selectedConcept: Concept? = null

        override fun getView(position: Int, convertView: android.view.View?, parent: ViewGroup) = RadioButton(context).apply {
            // The row text is the concept's toString().
            text = "${getItem(position)}"
            // Fires on any change, unchecking included, and records this position's concept either
            // way.
            setOnCheckedChangeListener { _, _ -> selectedConcept = getItem(position) }
            setOnClickListener(DialogClickListener(context, 4))
        }
    }

    inner class Presenter {
        fun selectConcept(concept: Concept?) {
            // Dialogs are dismissed first, so none is left open even when concept is null and the
            // method returns early.
            dismissDialogs()
            // Nothing is chosen until a concept is tapped.
            AppConfig.getInstance().concept = concept ?: return
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The concepts are read once, when the activity is created.
        conceptAdapter = ConceptAdapter(this, OrderingBackend.get().concepts)
        setContentView(ListView(this).apply {
            addHeaderView(Button(context).apply { text = AppConfig.getInstance().translate("back", "Back"); setOnClickListener(ClickRouter(this@ConceptsActivity, 9)) })
            adapter = conceptAdapter
        })
    }
}
