// Stand-in for FastScroll's FastScrollStateChangeListener (com.l4digital.fastscroll, not served): told when the user
// starts and stops dragging the scroll handle.
package com.l4digital.fastscroll;

public interface FastScrollStateChangeListener {
    void onFastScrollStart();

    void onFastScrollStop();
}
