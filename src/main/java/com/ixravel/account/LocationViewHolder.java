/*
 * Holds one saved-address row's views, found by id once when the holder is built. showAddress only
 * changes the text. The radio button's visibility is fixed for the holder's whole life by the
 * selectable flag given to the constructor.
 */
package com.ixravel.account;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ro2mary.android.R;

import addresses.AddressListPresenter;

/**
 * One saved address; the selection mark shows only in a selectable list.
 */
public class LocationViewHolder extends RecyclerView.ViewHolder {
    public final AddressListPresenter presenter;
    public final TextView address;
    public final RadioButton select;

    public LocationViewHolder(AddressListPresenter presenter, boolean selectable, View itemView) {
        super(itemView);
        this.presenter = presenter;
        address = itemView.findViewById(R.id.address);
        select = itemView.findViewById(R.id.select);
        // GONE rather than INVISIBLE, so a row that can't be selected leaves no empty space where
        // the mark would be.
        select.setVisibility(selectable ? View.VISIBLE : View.GONE);
    }

    public void showAddress(String text) {
        address.setText(text);
    }
}
