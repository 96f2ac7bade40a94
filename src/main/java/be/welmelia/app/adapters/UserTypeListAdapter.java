/*
 * Shows each UserType's getType text in the platform's one-line list item, with rows kept in step
 * with a Realm collection. Rows have no click handling.
 */
package be.welmelia.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.UserType;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

/**
 * User types as plain text rows.
 */
public class UserTypeListAdapter extends RealmRecyclerViewAdapter<UserType, RecyclerView.ViewHolder> {

    public UserTypeListAdapter(@Nullable OrderedRealmCollection<UserType> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // An empty anonymous holder is enough, because the row's root view is itself the TextView
        // that onBindViewHolder fills.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getData().get(position).getType());
    }
}
