package com.pelronex.borderlight.neonlight.livewallpaper.activities;

/**
 * Has no fields or methods.
 */
public class SettingsPlaceholder
{
}
