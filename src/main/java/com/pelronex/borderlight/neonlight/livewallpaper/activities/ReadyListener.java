/*
 * Declares a one-method callback, onReady, which takes no arguments and returns nothing.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

public interface ReadyListener {
    void onReady();
}
