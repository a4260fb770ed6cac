package com.pelronex.borderlight.neonlight.livewallpaper.activities;

/**
 * Handler task for the frame loop. Each run draws one frame, and drawFrame posts it again.
 */
class DrawRunnable implements Runnable {

    final BorderlightEngine engine;
    final BorderlightEngine service;

    DrawRunnable(BorderlightEngine engine, BorderlightEngine service) {
        this.engine = engine;
        this.service = service;

    }

    @Override
    public void run() {
        service.drawFrame();
    }
}
