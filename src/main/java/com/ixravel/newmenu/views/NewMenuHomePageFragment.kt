/*
 * Inflates the home layout, then in onViewCreated builds a NewHomeMenuAdapter with an empty list
 * and attaches it to the categories RecyclerView. A tap on a category runs a MultiTaskRunnable
 * with that category. menuPresenter is set only through setPresenter, so the start and loadMenu
 * calls rely on the MenuItemPresenterImpl constructor having made that call with this view.
 */
package com.ixravel.newmenu.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.j_2
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tasks.MultiTaskRunnable
import com.ixravel.newmenu.adapter.NewHomeMenuAdapter
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ro2mary.android.R
import presenter.MenuItemPresenter
import presenter.MenuItemPresenterImpl
import presenter.MenuView

/**
 * The home destination: the menu's categories, each opening the menu at that category.
 */
class NewMenuHomePageFragment : Fragment(), MenuView {
    /**
     * lateinit: reading it before setPresenter throws UninitializedPropertyAccessException.
     */
    lateinit var menuPresenter: MenuItemPresenter
    /**
     * Null until onViewCreated builds it.
     */
    @JvmField var menuAdapter: NewHomeMenuAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_menu_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty; categories reach it later, after onCategoriesLoaded.
        menuAdapter = NewHomeMenuAdapter(ArrayList()) { MultiTaskRunnable(this, it, 9).run() }
        view.findViewById<RecyclerView>(R.id.categories).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menuAdapter
        }
        // Constructed only for its side effect; the result is not kept.
        MenuItemPresenterImpl(this)
        menuPresenter.start()
        menuPresenter.loadMenu(false, false, true)
    }

    override fun setPresenter(presenter: MenuItemPresenter) {
        menuPresenter = presenter
    }

    override fun onCategoriesLoaded(showingMenu: Boolean, menuCategories: List<MenuCategory>) {
        // The loaded categories are not passed on. Posting to the main looper runs the follow-up
        // on the main thread after the current message.
        Handler(Looper.getMainLooper()).post(j_2(this, 18))
    }
}
