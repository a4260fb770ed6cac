package com.pelronex.borderlight.neonlight.livewallpaper.activities;

/**
 * Kindl_Start creates one; it holds nothing.
 */
public class DataHelper {
}
