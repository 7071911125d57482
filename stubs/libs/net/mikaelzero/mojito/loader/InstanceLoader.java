/* Stand-in for mojito (not served by any registry here): only what this app calls, on Android's own views. */
package net.mikaelzero.mojito.loader;

/** Supplies a fresh instance each time the viewer opens. */
public interface InstanceLoader<T> {
    T providerInstance();
}
