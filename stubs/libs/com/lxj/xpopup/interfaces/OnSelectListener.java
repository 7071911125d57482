/* Stand-in for XPopup (not served by any registry here): only what this app calls, on Android's own views. */
package com.lxj.xpopup.interfaces;

/** Receives the row the user tapped in a list popup. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
