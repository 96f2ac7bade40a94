// Stand-in for the bubble picker's BubblePickerAdapter (com.pelnedor.bubblepicker, missing from the tree): the items
// a BubblePicker shows.
package com.pelnedor.bubblepicker.adapter;

import com.pelnedor.bubblepicker.model.PickerItem;

public interface BubblePickerAdapter {
    int getTotalCount();

    PickerItem getItem(int position);
}
