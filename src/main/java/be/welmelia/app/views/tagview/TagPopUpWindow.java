/*
 * A white, full-width popup that lists tag suggestions above an anchor view. The constructor
 * inflates the content, binds the list, installs a TagAdapter and registers two listeners. The
 * layout listener caps the list height and moves the popup again on each layout, and the keyboard
 * listener closes the popup. show and close check isShowing first, so repeat calls do nothing.
 * updateTagList and setOnTagClickListener just pass through to the adapter.
 */
package be.welmelia.app.views.tagview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import be.welmelia.app.App;
import be.welmelia.app.Models.Tag;
import be.welmelia.app.R;
import be.welmelia.app.views.MaxHeightRecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class TagPopUpWindow extends PopupWindow {

    int mDeviceHeight = 0;
    @BindView(R.id.rvTags)
    MaxHeightRecyclerView rvTags;

    private TagAdapter tagAdapter;
    private final View inflatedView;
    private final View mAnchorView;
    private View mRootView;

    public TagPopUpWindow (Activity ctx, View view) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflatedView = inflater.inflate(R.layout.tag_pop_up_window, null, false);
        // This must run before setUpAdapter, which uses the rvTags field filled in here.
        ButterKnife.bind(this, inflatedView);

        Display display = ctx.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mDeviceHeight = size.y;
        // The activity's content view; its height minus the anchor's height sets the most height
        // the list may take.
        mRootView = ctx.findViewById(android.R.id.content);
        setContentView(inflatedView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setElevation(10);
        setOutsideTouchable(true);
        mAnchorView = view;

        //Setup Recycle view
        setUpAdapter();
        // The popup's own height is known only after layout, so the offset is worked out again
        // each time; with an anchor of 100 px and content of 300 px the y offset is -400, which
        // puts the popup's bottom at the anchor's top.
        inflatedView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // view is the constructor argument, the same view as mAnchorView.
                rvTags.setMaxHeight(mRootView.getHeight() - view.getHeight());
                update(mAnchorView, 0, -mAnchorView.getHeight() - inflatedView.getHeight(), TagPopUpWindow.this.getWidth(), TagPopUpWindow.this.getHeight());
            }
        });

        KeyboardVisibilityEvent.setEventListener(ctx, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                // The keyboard showing and the keyboard hiding both close the popup.
                close();
            }
        });
    }

    public void show() {
        if(!isShowing()) {
            rvTags.setMaxHeight(mRootView.getHeight() - mAnchorView.getHeight());
            // The content may not have been laid out yet, so its height here can be 0; the layout
            // listener then corrects the position.
            showAsDropDown(mAnchorView, 0, -mAnchorView.getHeight() - inflatedView.getHeight(), Gravity.TOP | Gravity.START);
        }
    }

    public void close() {
        if(isShowing()) {
            dismiss();
        }
    }

    public void setOnTagClickListener(TagAdapter.OnTagClickListener listener) {
        tagAdapter.setOnTagClickListener(listener);
    }

    private void setUpAdapter() {
        tagAdapter = new TagAdapter();
        // With no orientation given, LinearLayoutManager lays the tags out vertically.
        rvTags.setLayoutManager(new LinearLayoutManager(App.getContext()));
        rvTags.setAdapter(this.tagAdapter);
    }

    public void updateTagList(List<Tag> searchResultPeople) {
        tagAdapter.updateData(searchResultPeople);
    }

}
