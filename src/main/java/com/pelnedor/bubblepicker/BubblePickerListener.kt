/*
 * Callback pair reporting which PickerItem was selected or deselected.
 */
package com.pelnedor.bubblepicker

import com.pelnedor.bubblepicker.model.PickerItem

interface BubblePickerListener {
    fun onBubbleSelected(item: PickerItem)
    fun onBubbleDeselected(item: PickerItem)
}
