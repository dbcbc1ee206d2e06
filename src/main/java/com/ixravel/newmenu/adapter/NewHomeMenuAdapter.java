/*
 * Shows one item_home_category row per category, with the category's name. Each bind sets a click
 * listener that hands that row's category to OnCategoryClickListener. The list is held as given,
 * not copied, and getItemCount reads its size each time. A caller that changes or replaces it must
 * notify the adapter.
 */
package com.ixravel.newmenu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ro2mary.android.R;

import java.util.List;

/**
 * The home page's menu categories, one row each; a tap hands the category on.
 */
public class NewHomeMenuAdapter extends RecyclerView.Adapter<NewHomeMenuAdapter.CategoryHolder> {
    /**
     * Receives the MenuCategory of the tapped row.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(MenuCategory category);
    }

    /**
     * Public and reassignable from outside; the new list takes effect only once the adapter is
     * notified.
     */
    public List<MenuCategory> categories;
    private final OnCategoryClickListener listener;

    public NewHomeMenuAdapter(List<MenuCategory> categories, OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        // The lambda captures this category, and a recycled holder gets a new listener on its next
        // bind, so a tap never reports a stale row.
        MenuCategory category = categories.get(position);
        holder.name.setText(category.getName());
        holder.itemView.setOnClickListener(v -> listener.onCategoryClick(category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        CategoryHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per holder instead of on every bind.
            name = itemView.findViewById(R.id.name);
        }
    }
}
