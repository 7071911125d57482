/* Stand-in for mojito (not served by any registry here): only what this app calls, on Android's own views. */
package net.mikaelzero.mojito.interfaces;

import android.widget.FrameLayout;

/** Loading indicator of the viewer: added to the viewer's root, told when loading starts and ends. */
public interface IProgress {
    void attach(FrameLayout parent);

    void onStart();

    void onFinish();
}
