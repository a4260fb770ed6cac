package com.evrotra.ads.json;

/**
 * Receives the tag string of the selected grid image.
 */
public abstract interface OnItemSelectedListener
{
    public abstract void onItemSelected(String tag);
}
