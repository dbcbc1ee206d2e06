package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ro2mary.android.R

// The rows are the presenter's current list: the search results while searching, else all.
class FavoritesAdapter(private val presenter: FavoritesPresenter) : RecyclerView.Adapter<FavoritesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val name: TextView = view.findViewById(R.id.name)
        val addToCart: View = view.findViewById(R.id.add_to_cart)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_favorite, parent, false))

    override fun getItemCount() = presenter.getShownFavorites().size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val favorite = presenter.getShownFavorites()[position]
        holder.name.text = favorite.menuItem.name
        holder.itemView.setOnClickListener { presenter.openFavorite(favorite) }
        holder.addToCart.setOnClickListener { presenter.addToCart(favorite, holder.image) }
    }
}
