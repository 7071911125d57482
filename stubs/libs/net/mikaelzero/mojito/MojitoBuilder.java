/* Stand-in for mojito (not served by any registry here): only what this app calls, on Android's own views. */
package net.mikaelzero.mojito;

import net.mikaelzero.mojito.interfaces.IProgress;
import net.mikaelzero.mojito.loader.InstanceLoader;

/** Options for one viewer opening, filled in the mojito { } block. */
public class MojitoBuilder {
    private InstanceLoader<IProgress> progressLoader;

    public MojitoBuilder setProgressLoader(InstanceLoader<IProgress> loader) {
        progressLoader = loader;
        return this;
    }

    public InstanceLoader<IProgress> getProgressLoader() {
        return progressLoader;
    }
}
