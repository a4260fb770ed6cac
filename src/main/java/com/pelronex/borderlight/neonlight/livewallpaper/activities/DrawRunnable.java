/*
 * Runnable whose run draws one frame through the owner engine; drawFrame posts it again, which
 * forms the render loop.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

class DrawRunnable implements Runnable {

    final BorderlightEngine engine;
    final BorderlightEngine owner;

    DrawRunnable(BorderlightEngine engine, BorderlightEngine owner) {
        this.engine = engine;
        this.owner = owner;

    }

    @Override
    public void run() {
        owner.drawFrame();
    }
}
